package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Listener variant whose insets callback also receives the lifecycle provider and the animation
 * controller.
 */
public interface WindowInsetsListener2
        extends LifecycleObserver {

    void applyInsets(LifecycleProvider controller, Lifecycle.Event windowInsetsController);
}
