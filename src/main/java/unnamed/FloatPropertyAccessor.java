package unnamed;

/**
 * The target must actually be an AnimatedValue, or the cast throws.
 */
public final class FloatPropertyAccessor extends MathUtils {
    @Override
    public final float getValue(t70 target) {
        return AnimatedValue.getAnimatedValue((AnimatedValue) (Object) target);
    }

    @Override
    public final void setValue(t70 target, float f) {
        AnimatedValue.setAnimatedValue((AnimatedValue) (Object) target, f);
    }
}
