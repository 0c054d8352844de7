/*
 * Scales a side-anchored container as a back gesture progresses. The progress is interpolated
 * first. The width then grows or shrinks, and the height shrinks, by up to three dimension
 * resources, each turned into a fraction of the view's size, with the pivot on the container's own
 * edge. For a ViewGroup, each child is counter-scaled around a pivot placed at the container's
 * edges in the child's coordinates.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.brademex.madp2.R;
import com.google.android.material.animation.AnimationUtils;

public final class SideBackProgressAnimator extends BackEventTransformer
{
    public final float distanceY;
    public final float growDistanceX;
    public final float shrinkDistanceX;

    public SideBackProgressAnimator(View view)
    {
        super(view);
        Resources resources = view.getResources();
        this.shrinkDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.distanceY = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applyBackProgress(float progress, boolean isMatchingEdge, int originalGravity)
    {
        float f = ((BackEventTransformer) this).interpolator.getInterpolation(progress);
        View view = ((BackEventTransformer) this).view;
        // Masking with 3 (Gravity.LEFT) after resolving start and end against the layout direction
        // tells whether the container sits on the left.
        boolean isLeftEdge = (Gravity.getAbsoluteGravity(originalGravity, view.getLayoutDirection()) & 3) == 3;
        // True when the edge and the side agree; for example a left container with isMatchingEdge
        // true, or a right container with it false.
        boolean zeroScale = isMatchingEdge == isLeftEdge;
        int width = view.getWidth();
        int height = view.getHeight();
        // Skips views that are not laid out yet, which would otherwise divide by zero below.
        if (width > 0f && height > 0f)
        {
            // Pixel distances become scale fractions: a 60 px shrink distance on a 300 px wide
            // view gives 0.2, so full progress scales X to 0.8.
            float xDim = shrinkDistanceX / width;
            float xDim2 = growDistanceX /width;
            float yDim = distanceY / height;
            view.setPivotX(isLeftEdge ? 0f: width);
            // grows when the back edge matches the container's side, shrinks otherwise
            float scaleDelta = AnimationUtils.lerp(0f, zeroScale ? xDim2 : -xDim, f);
            float scale = scaleDelta + 1f;
            // The height shrinks whichever edge the gesture comes from.
            float scale2 = 1f-AnimationUtils.lerp(0f, yDim, f);
            if (!Float.isNaN(scale) && !Float.isNaN(scale2))
            {
                view.setScaleX(scale);
                view.setScaleY(scale2);

                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        float pivotX;
                        if (isLeftEdge) {
                            // The result equals the container width minus the child's left; with
                            // width 300 and a child spanning 20 to 120 the pivot is 200.
                            int right = width - childAt.getRight();
                            int width2 = childAt.getWidth();
                            pivotX = right + width2;
                        } else {
                            // The container's left edge in the child's coordinates, for example
                            // -20 for a child starting at 20.
                            pivotX = -childAt.getLeft();
                        }
                        childAt.setPivotX(pivotX);
                        childAt.setPivotY(-childAt.getTop());
                        float scale3 = 1.0f;
                        // Children get 1 - scaleDelta on X only when the edges match, so a delta
                        // of 0.1 gives 0.9; otherwise X stays 1.
                        float f2 = zeroScale ? 1.0f - scaleDelta : 1.0f;
                        // Y takes the container's X-to-Y ratio times the child's X scale, and
                        // stays at 1 when the container's Y scale is 0 to avoid dividing by zero.
                        if (scale2 != 0.0f) {
                            scale3 = (scale / scale2) * f2;
                        }
                        if (!Float.isNaN(f2)) {
                            if (!Float.isNaN(scale3)) {
                                childAt.setScaleX(f2);
                                childAt.setScaleY(scale3);
                            }
                        }
                    }
                }
            }
        }
    }

}
