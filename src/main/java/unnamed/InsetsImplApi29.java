/*
 * Adds no behaviour: both constructors pass straight through to InsetsImplBase.
 */
package unnamed;

/**
 * The window-insets builder for API 29 and up.
 */
public class InsetsImplApi29 extends InsetsImplBase {
    public InsetsImplApi29() {
    }

    public InsetsImplApi29(InsetsCompat source) {
        super(source);
    }
}
