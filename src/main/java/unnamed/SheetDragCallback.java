package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * One drag callback for two sheet types. Mode 0 casts the behavior to BottomSheetBehavior and any
 * other mode to SideSheetBehavior, so a mismatched pair fails with ClassCastException.
 */
public final class SheetDragCallback extends BaseHelper {

    public final int mode;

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
                ((BottomSheetBehavior) behavior).z(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // The coplanar view is held weakly. If it is gone or has no margin params, only
                // the callback step below runs.
                Reference weakReference = sideSheetBehavior.q;
                View coplanarView = weakReference == null ? null : (View) weakReference.get();
                if (coplanarView != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coplanarView.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.a.P(marginLayoutParams, view.getLeft(), view.getRight());
                        coplanarView.setLayoutParams(marginLayoutParams);
                    }
                }
                // Only the first registered callback is reached, since the iterator advances once.
                Set callbacks = sideSheetBehavior.v;
                if (!callbacks.isEmpty()) {
                    sideSheetBehavior.a.e(i);
                    Iterator it = callbacks.iterator();
                    if (it.hasNext()) {
                        it.next().getClass();
                        MediaButtonHelper.notifyCallback();
                    }
                }
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int i = this.mode;
        // The target state defaults to 3. The branches below replace it with 4, 5 or 6 from
        // velocity and position.
        int i2 = 3;
        Behavior behavior = this.behaviorRef;
        switch (i) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // On upward velocity the state stays 3, except that with b false and the top below
                // F it becomes 6.
                if (!(f2 < 0.0f)) {
                    // Downward motion with J set and M approving gives 5 for a mostly vertical
                    // fling faster than d. Otherwise a top past the midpoint of D() and X gives 5.
                    if (bottomSheetBehavior.J && bottomSheetBehavior.M(view, f2)) {
                        if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.d)) {
                            int top = view.getTop();
                            if (top <= (bottomSheetBehavior.D() + bottomSheetBehavior.X) / 2) {
                                if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.D()) >= Math.abs(view.getTop() - bottomSheetBehavior.F)) {
                                    i2 = 6;
                                }
                            } else {
                                i2 = 5;
                            }
                        } else {
                            i2 = 5;
                        }
                    } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                        if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.F) < Math.abs(view.getTop() - bottomSheetBehavior.H)) {
                            i2 = 6;
                        } else {
                            i2 = 4;
                        }
                    } else {
                        // Zero or mostly horizontal velocity settles by position alone, comparing
                        // distances to E or F against H.
                        int top2 = view.getTop();
                        if (bottomSheetBehavior.b) {
                            if (Math.abs(top2 - bottomSheetBehavior.E) >= Math.abs(top2 - bottomSheetBehavior.H)) {
                                i2 = 4;
                            }
                        } else {
                            int halfExpandedOffset = bottomSheetBehavior.F;
                            if (top2 < halfExpandedOffset) {
                                if (top2 >= Math.abs(top2 - bottomSheetBehavior.H)) {
                                    i2 = 6;
                                }
                            } else if (Math.abs(top2 - halfExpandedOffset) < Math.abs(top2 - bottomSheetBehavior.H)) {
                                i2 = 6;
                            } else {
                                i2 = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.b) {
                    int top = view.getTop();
                    SystemClock.uptimeMillis();
                    if (top > bottomSheetBehavior.F) {
                        i2 = 6;
                    }
                }
                bottomSheetBehavior.N(view, i2, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // Side sheet: A on the x velocity keeps 3. Otherwise M, D, B and the nearer of q()
                // and r() choose between 3 and 5.
                if (!sideSheetBehavior.a.A(f)) {
                    if (sideSheetBehavior.a.M(view, f)) {
                        if (sideSheetBehavior.a.D(f, f2) || sideSheetBehavior.a.B(view)) {
                            i2 = 5;
                        }
                    } else if (f == 0.0f || Math.abs(f) <= Math.abs(f2)) {
                        int left = view.getLeft();
                        // At equal distance from q() and r() the result is 5.
                        if (Math.abs(left - sideSheetBehavior.a.q()) >= Math.abs(left - sideSheetBehavior.a.r())) {
                            i2 = 5;
                        }
                    } else {
                        i2 = 5;
                    }
                }
                sideSheetBehavior.y(view, i2, true);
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
                int i3 = bottomSheetBehavior.P;
                // No capture while the state is 1 or g0 is set.
                if (i3 != 1 && !bottomSheetBehavior.g0) {
                    // In state 3 with the active pointer d0, a child that can still scroll up
                    // keeps the gesture, so the sheet is not dragged.
                    if (i3 == 3 && bottomSheetBehavior.d0 == i) {
                        View view2 = null;
                        // With e set the child comes from weak reference f0, otherwise from the
                        // first entry of Z. A cleared reference counts as no child.
                        if (bottomSheetBehavior.e) {
                            Reference weakReference2 = bottomSheetBehavior.f0;
                            if (weakReference2 != null) {
                                view2 = (View) weakReference2.get();
                            }
                        } else {
                            ArrayList arrayList = bottomSheetBehavior.Z;
                            if (!arrayList.isEmpty()) {
                                view2 = (View) ((WeakReference) arrayList.get(0)).get();
                            }
                        }
                        if (view2 != null && view2.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    Reference weakReference3 = bottomSheetBehavior.Y;
                    // Only the view held in Y is captured. Any other view, or a cleared reference,
                    // is refused.
                    if (weakReference3 != null && weakReference3.get() == view) {
                        return z;
                    }
                }
                return false;
            default:
                if (((SideSheetBehavior) behavior).h == 1) {
                    return false;
                }
                Reference weakReference4 = ((SideSheetBehavior) behavior).p;
                return (weakReference4 == null || weakReference4.get() != view) ? false : z;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        switch (this.mode) {
            case 0:
                // A bottom sheet keeps its left edge, so horizontal drags have no effect.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behaviorRef;
                return MathUtils.clamp(i, sideSheetBehavior.a.t(), sideSheetBehavior.a.s());
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        switch (this.mode) {
            case 0:
                // The top is kept between D() and the vertical range: X when J is set, else H.
                return MathUtils.clamp(i, ((BottomSheetBehavior) this.behaviorRef).D(), getViewVerticalDragRange());
            default:
                // A side sheet keeps its top.
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.mode) {
            // Only mode 1 reports a side-sheet range. Other non-zero modes get the base value here
            // even though the other methods treat them as side sheets.
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behaviorRef;
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behaviorRef;
                return bottomSheetBehavior.J ? bottomSheetBehavior.X : bottomSheetBehavior.H;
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
                // Only drag state 1 counts, and the sheet moves itself to state 1 only when L
                // (bottom) or g (side) is set.
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    if (bottomSheetBehavior.L) {
                        bottomSheetBehavior.L(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.w(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
