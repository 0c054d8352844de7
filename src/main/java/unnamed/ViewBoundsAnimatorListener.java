/*
 * Animator listener that holds a ViewBounds but overrides no callback, so the adapter's empty
 * defaults apply.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
  private final ViewBounds mViewBounds;

  public ViewBoundsAnimatorListener(ViewBounds viewBounds) {
    mViewBounds = viewBounds;

  }
}
