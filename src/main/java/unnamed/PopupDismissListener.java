package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * When the popup closes, detaches the layout listener from the anchor's observer so it stops
 * receiving layout passes.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final PopupHost host;
  public final LayoutListener layoutListener;

  public PopupDismissListener(PopupHost host, LayoutListener layoutListener) {
    this.host = host;
    this.layoutListener = layoutListener;
  }

  @Override
  public final void onDismiss() {
    LayoutListener listener = layoutListener;
    View anchor = host.anchorView;
    ViewTreeObserver observer = anchor.getViewTreeObserver();
    if (observer != null) {
      observer.removeGlobalOnLayoutListener(listener);
    }
  }
}
