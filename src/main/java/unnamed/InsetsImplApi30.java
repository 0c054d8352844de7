/*
 * Adds no behaviour: both constructors pass straight through to InsetsImplApi29.
 */
package unnamed;

/**
 * The window-insets builder for API 30 and up.
 */
public class InsetsImplApi30 extends InsetsImplApi29 {
    public InsetsImplApi30() {
    }

    public InsetsImplApi30(InsetsCompat source) {
        super(source);
    }
}
