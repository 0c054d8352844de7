/*
 * When the popup closes, this removes the stored global layout listener from the view tree
 * observer of the host's anchor. This stops the listener from running for a popup that is gone.
 * The removal is skipped if the anchor has no observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final ListPopup host;
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public PopupDismissListener(ListPopup host, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
    this.host = host;
    this.layoutListener = layoutListener;
  }

  @Override
  public final void onDismiss() {
    ViewTreeObserver.OnGlobalLayoutListener listener = layoutListener;
    View anchor = host.getAnchorView();
    ViewTreeObserver observer = anchor.getViewTreeObserver();
    if (observer != null) {
      observer.removeGlobalOnLayoutListener(listener);
    }
  }
}
