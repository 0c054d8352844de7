package unnamed;

/**
 * Implemented by components that expose their lifecycle through getLifecycle.
 */
public interface LifecycleProvider {
  androidx.lifecycle.a getLifecycle();
}
