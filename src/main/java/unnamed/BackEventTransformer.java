/*
 * Subclass base over Material's back-animation helper for a single view; construction passes the
 * view to the helper and keeps it in both view fields. Subclasses override createRestoreAnimator
 * and updateBackProgress, whose defaults animate nothing.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.motion.MaterialBackAnimationHelper;

/**
 * Material's back-animation helper for one view: the view, its content view and the themed
 * progress interpolator of the real MaterialBackAnimationHelper.
 */
public abstract class BackEventTransformer extends MaterialBackAnimationHelper<View> {
    public final View view;
    public final View contentView;
    /**
     * Method reference to the inherited interpolateProgress, so that curve can be handed to any
     * animator that expects a TimeInterpolator.
     */
    public final TimeInterpolator interpolator = this::interpolateProgress;

    public BackEventTransformer(View view) {
        super(view);
        this.view = view;
        this.contentView = view;
    }

    /** The animator that puts the view back at rest. */
    public AnimatorSet createRestoreAnimator() {
        // No child animators, so starting it changes no property and it ends at once.
        return new AnimatorSet();
    }

    /** Shows the back gesture at the given progress. */
    public void updateBackProgress(float progress) {
    }
}
