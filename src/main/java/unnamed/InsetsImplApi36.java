/*
 * Adds no behaviour: both constructors pass straight through to InsetsImplApi35.
 */
package unnamed;

/**
 * The window-insets builder for API 36 and up.
 */
public class InsetsImplApi36 extends InsetsImplApi35 {
    public InsetsImplApi36() {
    }

    public InsetsImplApi36(InsetsCompat source) {
        super(source);
    }
}
