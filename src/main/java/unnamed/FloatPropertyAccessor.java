package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * The target must actually be an AnimatedValue, or the cast throws.
 */
public final class FloatPropertyAccessor extends FloatPropertyCompat<t70> {
    public FloatPropertyAccessor() {
        super("animatedValue");
    }

    @Override
    public final float getValue(t70 target) {
        return AnimatedValue.getAnimatedValue((AnimatedValue) (Object) target);
    }

    @Override
    public final void setValue(t70 target, float f) {
        AnimatedValue.setAnimatedValue((AnimatedValue) (Object) target, f);
    }
}
