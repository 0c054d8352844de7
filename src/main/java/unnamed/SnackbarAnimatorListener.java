/*
 * Listens to a snackbar's animations and, depending on animationType, fades its message and action
 * views or reports the end state to an InsetsHost. At the end of an animation, types 0 and 2 call
 * onViewHidden and every other type calls onViewShown. At the start, type 1 fades the content in,
 * type 2 fades it out, and any other type only runs the default handler. Timing comes from the
 * host's slideDuration, fadeInDuration and fadeOutDuration fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the behaviour in both callbacks. Values 0, 1 and 2 are handled explicitly, and any
     * other value falls into the default branches.
     */
    public final int animationType;
    public final InsetsHost snackbarView;

    public SnackbarAnimatorListener(InsetsHost snackbarView, int animationType) {
        super();
        this.animationType = animationType;
        this.snackbarView = snackbarView;
    }

    /**
     * The middle argument is ignored, so this form builds the same object as the two-argument
     * constructor.
     */
    public SnackbarAnimatorListener(InsetsHost snackbarView, int unused, int animationType) {
        super();
        this.animationType = animationType;
        this.snackbarView = snackbarView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.animationType) {
            case 0:
            case 2:
                this.snackbarView.onViewHidden();
                return;
            default:
                this.snackbarView.onViewShown();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.animationType) {
            case 1:
                final SnackbarContentLayout contentLayout = this.snackbarView.contentLayout;
                final int duration = this.snackbarView.slideDuration;
                final int aboveOffset = this.snackbarView.fadeInDuration;
                // Alpha is forced to 0 first, so the fade always starts from fully transparent.
                contentLayout.getMessageView().setAlpha(0.0F);
                // The fade is delayed so that it ends together with the slide. With slideDuration
                // 250 and fadeInDuration 150, the message waits 100 ms and then fades over 150 ms,
                // finishing at 250.
                long contentDuration = aboveOffset;
                long contentAlphaDelay = duration - contentDuration;
                // The easing comes from the theme's motionEasingEmphasizedInterpolator attribute,
                // with FAST_OUT_SLOW_IN used when the theme does not resolve it.
                TimeInterpolator interpolator = MotionUtils.resolveThemeInterpolator(contentLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                ViewPropertyAnimator contentPropertyAnimator = contentLayout.getMessageView().animate().alpha(1.0F)
                        .setDuration(contentDuration).setInterpolator(interpolator)
                        .setStartDelay(contentAlphaDelay);
                contentPropertyAnimator.start();
                // The action view is faded only when it is VISIBLE, with the same timing as the
                // message, so a hidden action keeps its alpha.
                if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
                    contentLayout.getActionView().setAlpha(0.0F);
                    ViewPropertyAnimator actionPropertyAnimator = contentLayout.getActionView().animate().alpha(1.0F)
                            .setDuration(contentDuration).setInterpolator(interpolator)
                            .setStartDelay(contentAlphaDelay);
                    actionPropertyAnimator.start();
                    return;
                }
                return;
            case 2:
                final SnackbarContentLayout contentLayout2 = this.snackbarView.contentLayout;
                // The fade-out starts at once and runs from alpha 1 to 0 over fadeOutDuration. The
                // start alpha is set first so the fade always begins fully opaque.
                final int duration2 = this.snackbarView.fadeOutDuration;
                contentLayout2.getMessageView().setAlpha(1.0F);
                long contentDuration2 = duration2;
                long contentAlphaDelay2 = 0L;
                TimeInterpolator interpolator2 = MotionUtils.resolveThemeInterpolator(contentLayout2.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                ViewPropertyAnimator contentPropertyAnimator2 = contentLayout2.getMessageView().animate().alpha(0.0F)
                        .setDuration(contentDuration2).setInterpolator(interpolator2)
                        .setStartDelay(contentAlphaDelay2);
                contentPropertyAnimator2.start();
                if (contentLayout2.getActionView().getVisibility() == View.VISIBLE) {
                    contentLayout2.getActionView().setAlpha(1.0F);
                    ViewPropertyAnimator actionPropertyAnimator2 = contentLayout2.getActionView().animate().alpha(0.0F)
                            .setDuration(contentDuration2).setInterpolator(interpolator2)
                            .setStartDelay(contentAlphaDelay2);
                    actionPropertyAnimator2.start();
                    return;
                }
                return;
            default:
                // Type 0 and any unhandled value do nothing extra when the animation starts.
                super.onAnimationStart(animator);
        }
    }
}
