/*
 * When an animation ends, puts the owner's contentView back at zero horizontal translation. It
 * then applies back progress 0 with the flag and offset captured at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideOutAnimatorListener extends AnimatorListenerAdapter {
    public final SideBackProgressAnimator owner;
    public final boolean flag;
    public final int offset;

    public SlideOutAnimatorListener(SideBackProgressAnimator owner, boolean flag, int offset) {

        super();
        this.owner = owner;
        this.flag = flag;
        this.offset = offset;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        owner.contentView.setTranslationX(0.0f);
        owner.applyBackProgress(0.0f, flag, offset);
    }
}
