/*
 * A final dialog type that adds nothing to BaseDialog.
 */
package unnamed;

public final class PlaceholderView extends BaseDialog {
}
