/*
 * Computes one frame of a window insets animation on each animator tick. It updates the fraction
 * of the shared animation state and builds new insets from the start insets. For the animated
 * types it moves each side according to the interpolated progress, then dispatches the result to
 * the view together with that state. The builder class is chosen by SDK level, from 29 up to 36,
 * with a base version below 29.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;

import java.util.Collections;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationState state;
    public final InsetsCompat startInsets;
    public final InsetsCompat endInsets;
    /**
     * Bit mask of the insets types being animated; all other types keep their start values.
     */
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(
            AnimationState state, InsetsCompat startInsets, InsetsCompat endInsets,
            int typeMask, View view) {
        this.state = state;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DisplayCutoutBuilder insetsImplBase2;
        float fraction = valueAnimator.getAnimatedFraction();
        AnimationState animationState = state;
        FractionTracker fractionTracker = animationState.fraction;
        // The tracker applies the interpolation, so the interpolated value is read back after the
        // raw fraction is set.
        fractionTracker.setFraction(fraction);
        float fInterpolated = fractionTracker.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsAnimationHelper.INTERPOLATOR;
        int i = Build.VERSION.SDK_INT;
        InsetsCompat insets = startInsets;
        if (i >= 36) {
            insetsImplBase2 = new InsetsImplApi36(insets);
        } else if (i >= 35) {
            insetsImplBase2 = new InsetsImplApi35(insets);
        } else if (i >= 34) {
            insetsImplBase2 = new InsetsImplApi34(insets);
        } else if (i >= 31) {
            insetsImplBase2 = new InsetsImplApi31(insets);
        } else if (i >= 30) {
            insetsImplBase2 = new InsetsImplApi30(insets);
        } else if (i >= 29) {
            insetsImplBase2 = new InsetsImplApi29(insets);
        } else {
            insetsImplBase2 = new InsetsImplBase(insets);
        }
        // Each bit is one insets type; types in the mask are blended between the start and end insets.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) == 0) {
                insetsImplBase2.setInsetsForTypes(type, insets.holder.getInsetsAt(type));
            } else {
                Insets insetsAt = insets.holder.getInsetsAt(type);
                Insets endInsetsAt = endInsets.holder.getInsetsAt(type);
                // The amount passed for each side is (start - end) times the remaining fraction,
                // rounded by adding 0.5 and truncating. For example, a start top of 100, an end
                // top of 40 and an interpolated value of 0.25 give 60 * 0.75 + 0.5 = 45.5, so 45.
                float f = 1.0f - fInterpolated;
                insetsImplBase2.setInsetsForTypes(type, InsetsCompat.adjust(insetsAt, (int) ((insetsAt.left - endInsetsAt.left) * f + 0.5), (int) ((insetsAt.top - endInsetsAt.top) * f + 0.5), (int) ((insetsAt.right - endInsetsAt.right) * f + 0.5), (int) ((insetsAt.bottom - endInsetsAt.bottom) * f + 0.5)));
            }
        }
        InsetsCompat insetsImpl = insetsImplBase2.getSource();
        // The state is passed as a one-element list along with the new insets.
        InsetsAnimationHelper.dispatchInsets(view, insetsImpl, Collections.singletonList(animationState));
    }
}
