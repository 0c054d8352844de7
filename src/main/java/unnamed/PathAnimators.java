/*
 * Builds an ObjectAnimator that moves a property's value along a Path, with no type converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimators {

  public static <T, V> ObjectAnimator animateAlongPath(T target, Property<T, V> property, Path path) {
    return ObjectAnimator.ofObject(target, property, null, path);
  }
}
