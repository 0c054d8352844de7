/*
 * Shrinks a bottom container in step with back-gesture progress, and builds an animator that
 * restores it. updateBackProgress turns two pixel distances, read from dimension resources in the
 * constructor, into scale factors relative to the view's current size. createRestoreAnimator
 * animates every scale that updateBackProgress sets back to 1. The view and interpolator come from
 * BackEventTransformer.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.brademex.madp2.R;
import com.google.android.material.animation.AnimationUtils;

public final class BottomContainerBackAnimator extends BackEventTransformer {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    @Override // unnamed.BackEventTransformer
    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        Property<View, Float> property = View.SCALE_X;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, property, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Only the children's scaleY is reset, because updateBackProgress changes no other
                // child scale.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new ProgressInterpolator(1));
        return animatorSet;
    }

    @Override // unnamed.BackEventTransformer
    public final void updateBackProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // The ratios turn a pixel distance into a scale fraction. A 1000 px wide view with a 48 px
        // distance gives xRatio 0.048, so full progress yields scaleX 0.952. The size check above
        // keeps these divisions off zero before layout.
        float xRatio = this.maxScaleXDistance / width;
        float yRatio = this.maxScaleYDistance / height;
        float scaleXDelta = AnimationUtils.lerp(0.0f, xRatio, interpolation);
        float scaleYDelta = AnimationUtils.lerp(0.0f, yRatio, interpolation);
        float scaleX = 1.0f - scaleXDelta;
        float scaleY = 1.0f - scaleYDelta;
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        // A pivot at the bottom edge keeps the container's bottom fixed while its height shrinks
        // upward.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // Children are rescaled so the container's vertical squeeze does not distort them
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setPivotY(-childAt.getTop());
            // The parent's scaleY times the child's scaleX / scaleY leaves each child's effective
            // vertical scale equal to scaleX. For example, 0.95 / 0.9 ≈ 1.056 under a 0.9 parent
            // gives 0.95. A pivot at -getTop() is the container's top edge in child coordinates.
            childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
        }
    }
}
