/*
 * Adds no behaviour: both constructors pass straight through to InsetsImplApi34.
 */
package unnamed;

/**
 * The window-insets builder for API 35 and up.
 */
public class InsetsImplApi35 extends InsetsImplApi34 {
    public InsetsImplApi35() {
    }

    public InsetsImplApi35(InsetsCompat source) {
        super(source);
    }
}
