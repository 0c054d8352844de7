/*
 * Lets dynamic animations drive an AnimatedTarget through a float property named "animatedValue",
 * reading and writing it with AnimatedValue's static helpers. Each target must be an AnimatedValue
 * at runtime.
 */
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class FloatPropertyAccessor extends FloatPropertyCompat<AnimatedTarget> {
    public FloatPropertyAccessor() {
        super("animatedValue");
    }

    @Override
    public final float getValue(AnimatedTarget target) {
        return AnimatedValue.getAnimatedValue((AnimatedValue) (Object) target);
    }

    @Override
    public final void setValue(AnimatedTarget target, float f) {
        AnimatedValue.setAnimatedValue((AnimatedValue) (Object) target, f);
    }
}
