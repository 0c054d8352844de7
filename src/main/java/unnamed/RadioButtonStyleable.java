/*
 * An attribute id array for reading styled attributes, whose order fixes the indexes read back.
 */
package unnamed;

import com.brademex.madp2.R;

/**
 * The attributes MaterialRadioButton reads, in the order of its indexes: 0 button tint, 1 ripple
 * colour, 2 whether to use the theme's colours.
 */
public final class RadioButtonStyleable {
    /**
     * Reordering these entries changes which index holds each value.
     */
    public static final int[] MATERIAL_RADIO_BUTTON = {R.attr.buttonTint, R.attr.rippleColor, R.attr.useMaterialThemeColors};
}
