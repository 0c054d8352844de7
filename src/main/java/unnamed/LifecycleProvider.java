/*
 * A LifecycleOwner whose implementers must return their own Lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleProvider extends LifecycleOwner {
  Lifecycle getLifecycle();
}
