package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Ends and starts snackbar animations. Types 0 and 2 end hidden; every other type ends shown. Type
 * 1 fades content in and type 2 fades it out.
 */
public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final int animationType;
    public final InsetsHost snackbarView;

    public SnackbarAnimatorListener(InsetsHost snackbarView, int animationType) {
        super();
        this.animationType = animationType;
        this.snackbarView = snackbarView;
    }

    /**
     * The middle argument is ignored, so this behaves the same as the two-argument constructor.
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
                // Alpha is set first so the fade always starts from fully transparent, even if an
                // earlier animation stopped part way.
                contentLayout.messageView.setAlpha(0.0F);
                long contentDuration = aboveOffset;
                // The fade is delayed so it finishes together with the slide. For example, a slide
                // of 250 and a fade of 150 give a delay of 100, ending at 250. fadeInDuration must
                // not exceed slideDuration, because ViewPropertyAnimator rejects a negative start
                // delay.
                long contentAlphaDelay = duration - contentDuration;
                TimeInterpolator interpolator = contentLayout.contentInterpolator;
                ViewPropertyAnimator contentPropertyAnimator = contentLayout.messageView.animate().alpha(1.0F)
                        .setDuration(contentDuration).setInterpolator(interpolator)
                        .setStartDelay(contentAlphaDelay);
                contentPropertyAnimator.start();
                // The action view is faded only when visible, so a hidden action stays fully
                // transparent.
                if (contentLayout.actionView.getVisibility() == View.VISIBLE) {
                    contentLayout.actionView.setAlpha(0.0F);
                    ViewPropertyAnimator actionPropertyAnimator = contentLayout.actionView.animate().alpha(1.0F)
                            .setDuration(contentDuration).setInterpolator(interpolator)
                            .setStartDelay(contentAlphaDelay);
                    actionPropertyAnimator.start();
                    return;
                }
                return;
            case 2:
                final SnackbarContentLayout contentLayout2 = this.snackbarView.contentLayout;
                final int duration2 = this.snackbarView.fadeOutDuration;
                // The fade-out starts at once from full opacity and lasts fadeOutDuration.
                contentLayout2.messageView.setAlpha(1.0F);
                long contentDuration2 = duration2;
                long contentAlphaDelay2 = 0L;
                TimeInterpolator interpolator2 = contentLayout2.contentInterpolator;
                ViewPropertyAnimator contentPropertyAnimator2 = contentLayout2.messageView.animate().alpha(0.0F)
                        .setDuration(contentDuration2).setInterpolator(interpolator2)
                        .setStartDelay(contentAlphaDelay2);
                contentPropertyAnimator2.start();
                if (contentLayout2.actionView.getVisibility() == View.VISIBLE) {
                    contentLayout2.actionView.setAlpha(1.0F);
                    ViewPropertyAnimator actionPropertyAnimator2 = contentLayout2.actionView.animate().alpha(0.0F)
                            .setDuration(contentDuration2).setInterpolator(interpolator2)
                            .setStartDelay(contentAlphaDelay2);
                    actionPropertyAnimator2.start();
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}
