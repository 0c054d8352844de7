/*
 * Undoes one registration when a view attaches or detaches, picked by the int type fixed at
 * construction. On attach, type 1 unregisters itself from the target view and then asks that view
 * to reapply insets. On detach, type 0 and any type above 3 remove the popup's global-layout
 * listener from its stored tree observer and then unregister from the detached view. Types 2 and 3
 * do nothing in either callback. The target is cast by type in each callback, so a mismatched type
 * and target pair throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Type selects what to undo: 0 a DropDownPopup, 1 a view waiting for insets, 2 and 3 scroll-hiding
 * behaviors, anything else a StandardMenuPopup.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Read on every callback to pick the branch, and never changed.
     */
    public final int type;

    /**
     * Must be the class the type expects: a View for 1, a DropDownPopup for 0, a StandardMenuPopup
     * for any type above 3.
     */
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private final void handleAttach(View view) {
    }

    private final void handleDetach(View view) {
    }

    private final void handleHide(View view) {
    }

    private final void handleShow(View view) {
    }

    private final void handleLayout(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                View view2 = (View) this.target;
                // Unregistering before the insets request makes it one-shot, so later attaches of
                // the same view do not request insets again.
                view2.removeOnAttachStateChangeListener(this);
                view2.requestApplyInsets();
                break;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                DropDownPopup dropDownPopup = (DropDownPopup) obj;
                ViewTreeObserver viewTreeObserver = dropDownPopup.treeObserver;
                if (viewTreeObserver != null) {
                    // A dead ViewTreeObserver throws IllegalStateException on remove calls, so the
                    // detached view's current observer is stored first and then used.
                    if (!viewTreeObserver.isAlive()) {
                        dropDownPopup.treeObserver = view.getViewTreeObserver();
                    }
                    dropDownPopup.treeObserver.removeGlobalOnLayoutListener(dropDownPopup.globalLayoutListener);
                }
                // Leaving the listener registered would run this cleanup again on every later
                // detach of the same view.
                view.removeOnAttachStateChangeListener(this);
                break;
            case 1:
                break;
            case 2:
            case 3:
                // HideBottomViewOnScrollBehavior and HideViewOnScrollBehavior remove their own
                // touch-exploration listener when the view detaches; it and the accessibility
                // manager are private to them.
                break;
            default:
                StandardMenuPopup menuPopup = (StandardMenuPopup) obj;
                ViewTreeObserver viewTreeObserver2 = menuPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        menuPopup.treeObserver = view.getViewTreeObserver();
                    }
                    menuPopup.treeObserver.removeGlobalOnLayoutListener(menuPopup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
