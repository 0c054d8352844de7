/*
 * Drag-helper callback shared by two sheets: mode 0 drives a BottomSheetBehavior, and other modes
 * drive a SideSheetBehavior. Every callback switches on mode and casts the stored behavior to
 * match. Capture decides whether a drag may start. The clamp methods and drag ranges bound the
 * motion. Position changes update the sheet's slide offset, or for a side sheet the margin of its
 * coplanar sibling. On release, a target state (3, 4, 5 or 6) is chosen from the velocity and
 * position and handed to setState.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;
import androidx.core.math.MathUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;


public final class SheetDragCallback extends BaseHelper {

    /**
     * 0 selects the bottom sheet. The horizontal drag range is specialised only for 1, so a side
     * sheet with any other non-zero mode uses the base range there.
     */
    public final int mode;

    /**
     * Cast according to mode in every callback, so a behavior of the wrong class throws
     * ClassCastException.
     */
    public final Behavior behaviorRef;

    public SheetDragCallback(Behavior behavior, int i) {
        this.mode = i;
        this.behaviorRef = behavior;
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        int i3 = this.mode;
        Behavior behavior = this.behaviorRef;
        switch (i3) {
            case 0:
                ((BottomSheetBehavior) behavior).calculateSlideOffset();
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // If the coplanar view is gone or has no margin params, nothing changes.
                View coplanarView = sideSheetBehavior.getCoplanarSiblingView();
                if (coplanarView != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coplanarView.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // The sibling's right margin becomes the space the sheet takes from the
                        // right edge. With a parent 1080 wide and the sheet's left at 780, the
                        // margin is 300.
                        marginLayoutParams.rightMargin = ((View) view.getParent()).getWidth() - view.getLeft();
                        coplanarView.setLayoutParams(marginLayoutParams);
                    }
                }
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int i = this.mode;
        // Start from 3, and keep it unless a branch below picks another state.
        int i2 = 3;
        Behavior behavior = this.behaviorRef;
        switch (i) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                int parentHeight = ((View) view.getParent()).getHeight();
                // For a parent 2000 high and a half-expanded ratio of 0.5, halfOffset is 1000.
                // With a peek height of 300, collapsedOffset is 1700.
                int halfOffset = (int) (parentHeight * (1.0f - bottomSheetBehavior.getHalfExpandedRatio()));
                int collapsedOffset = parentHeight - bottomSheetBehavior.getPeekHeight();
                // On upward velocity the state stays 3, except that without fit-to-contents and with
                // the top below the half-expanded offset it becomes 6.
                if (!(f2 < 0.0f)) {
                    // Downward motion on a sheet hideable while dragging gives 5 for a mostly
                    // vertical fling faster than the significant velocity. Otherwise a top past the
                    // midpoint of the expanded offset and the parent height gives 5.
                    if (bottomSheetBehavior.isHideable() && bottomSheetBehavior.isHideableWhenDragging()) {
                        if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.getSignificantVelocityThreshold())) {
                            int top = view.getTop();
                            // With expanded offset 0 and parent 2000 the midpoint is 1000. A top
                            // at 1200 gives 5. A top at 800 without fit-to-contents is 800 from
                            // expanded and 200 from half, so it gives 6.
                            if (top <= (bottomSheetBehavior.getExpandedOffset() + parentHeight) / 2) {
                                if (!bottomSheetBehavior.isFitToContents() && Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) >= Math.abs(view.getTop() - halfOffset)) {
                                    i2 = 6;
                                }
                            } else {
                                i2 = 5;
                            }
                        } else {
                            i2 = 5;
                        }
                    } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                        if (!bottomSheetBehavior.isFitToContents() && Math.abs(view.getTop() - halfOffset) < Math.abs(view.getTop() - collapsedOffset)) {
                            i2 = 6;
                        } else {
                            i2 = 4;
                        }
                    } else {
                        // Zero or mostly horizontal velocity settles by position alone, comparing
                        // distances to the expanded or half-expanded offset against the collapsed one.
                        int top2 = view.getTop();
                        if (bottomSheetBehavior.isFitToContents()) {
                            // A tie between the two distances goes to 4. A top strictly nearer the
                            // expanded offset stays 3.
                            if (Math.abs(top2 - bottomSheetBehavior.getExpandedOffset()) >= Math.abs(top2 - collapsedOffset)) {
                                i2 = 4;
                            }
                        } else {
                            int halfExpandedOffset = halfOffset;
                            if (top2 < halfExpandedOffset) {
                                // Above the half offset, the top itself is compared with its
                                // distance to the collapsed offset. A top at 900 with collapsed at
                                // 1700 gives 900 >= 800, so the result is 6. A top at 700 stays 3.
                                if (top2 >= Math.abs(top2 - collapsedOffset)) {
                                    i2 = 6;
                                }
                            } else if (Math.abs(top2 - halfExpandedOffset) < Math.abs(top2 - collapsedOffset)) {
                                i2 = 6;
                            } else {
                                i2 = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.isFitToContents()) {
                    int top = view.getTop();
                    SystemClock.uptimeMillis();
                    // An upward release still below the half offset settles half-expanded. At or
                    // above it, the state stays 3.
                    if (top > halfOffset) {
                        i2 = 6;
                    }
                }
                bottomSheetBehavior.setState(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // Side sheet (right edge): moving out keeps 3. Otherwise a fling inward, a
                // horizontal swipe, the release point and the nearer of the expanded and hidden
                // offsets choose between 3 and 5.
                int parentWidth = ((View) view.getParent()).getWidth();
                if (!(f < 0.0f)) {
                    if (f > 0.0f) {
                        // With expanded offset 600 and parent 1080 the midpoint is 840. A
                        // rightward release mostly along x, or one whose left is beyond 840, gives
                        // 5.
                        if (Math.abs(f) > Math.abs(f2) || view.getLeft() > (sideSheetBehavior.getExpandedOffset() + parentWidth) / 2) {
                            i2 = 5;
                        }
                    } else if (f == 0.0f || Math.abs(f) <= Math.abs(f2)) {
                        int left = view.getLeft();
                        // At equal distance from the two offsets the result is 5.
                        if (Math.abs(left - sideSheetBehavior.getExpandedOffset()) >= Math.abs(left - parentWidth)) {
                            i2 = 5;
                        }
                    } else {
                        i2 = 5;
                    }
                }
                sideSheetBehavior.setState(i2);
                return;
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int i2 = this.mode;
        boolean z = true;
        Behavior behavior = this.behaviorRef;
        switch (i2) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                int i3 = bottomSheetBehavior.getState();
                // No capture while the state is 1.
                if (i3 != 1) {
                    // In state 3, a sheet that can still scroll up keeps the gesture, so the sheet
                    // is not dragged.
                    if (i3 == 3) {
                        View view2 = view;
                        if (view2 != null && view2.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Only the view this behavior drives is captured. Any other view is refused.
                    if (params instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) params).getBehavior() == behavior) {
                        return z;
                    }
                }
                return false;
            default:
                if (((SideSheetBehavior) behavior).getState() == 1) {
                    return false;
                }
                ViewGroup.LayoutParams params2 = view.getLayoutParams();
                return (params2 instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) params2).getBehavior() == behavior) ? z : false;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        switch (this.mode) {
            case 0:
                // The bottom sheet never moves sideways, so its current left is kept.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behaviorRef;
                // The left edge stays between the expanded offset and the parent width, where the
                // sheet is fully off the right edge. With 600 and 1080, a request of 500 gives 600
                // and one of 1200 gives 1080.
                return MathUtils.clamp(i, sideSheetBehavior.getExpandedOffset(), ((View) view.getParent()).getWidth());
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        switch (this.mode) {
            case 0:
                // The top is kept between the expanded offset and the vertical range.
                return MathUtils.clamp(i, ((BottomSheetBehavior) this.behaviorRef).getExpandedOffset(), getViewVerticalDragRange());
            default:
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.mode) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behaviorRef;
                // Width plus left margin is the distance the sheet travels to leave the parent. A
                // 400-wide sheet with a 16 margin gives 416.
                return view.getWidth() + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behaviorRef;
                // Uses the whole display height from system resources, not the parent's height. A
                // hideable sheet may go down to the full height. Otherwise it stops a peek height
                // short: 2400 with a peek of 300 gives 2100.
                int parentHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                return bottomSheetBehavior.isHideable() ? parentHeight : parentHeight - bottomSheetBehavior.getPeekHeight();
            default:
                return super.getViewVerticalDragRange();
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        int i2 = this.mode;
        Behavior behavior = this.behaviorRef;
        switch (i2) {
            case 0:
                // The sheet's own drag state 1 can't be set from outside the behavior, so nothing
                // changes.
                return;
            default:
                return;
        }
    }
}
