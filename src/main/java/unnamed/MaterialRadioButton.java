/*
 * A radio button that wraps its context in the Material theme overlay and reads button tint,
 * ripple color and a use-theme-colors flag from styled attributes. It can tint itself with a
 * four-state list built from theme colors. That tint is applied on attach only when the flag is
 * set and no tint exists yet. The built list is cached in materialThemeTintList after its first
 * use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.brademex.madp2.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Each row matches the same index in the colors array built below, and ColorStateList uses the
   * first row that matches the current state, so the order matters.
   */
  public static final int[][] COLOR_STATES =
      new int[][] {
        {android.R.attr.state_enabled, android.R.attr.state_checked},
        {android.R.attr.state_enabled, -android.R.attr.state_checked},
        {-android.R.attr.state_enabled, android.R.attr.state_checked},
        {-android.R.attr.state_enabled, -android.R.attr.state_checked},
      };
  public ColorStateList materialThemeTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
    // Switches to the overlay-wrapped context held by the view, so attributes resolve against the
    // Material overlay.
    context = getContext();
    int[] attrsIds = new int[0];
    TypedArray a =
        HtmlUtils.obtainStyledAttributes(
            context,
            attrs,
            RadioButtonStyleable.MATERIAL_RADIO_BUTTON,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton,
            attrsIds);

    // 0: button tint, 1: ripple color, 2: use material theme colors
    if (a.hasValue(0)) {
      setButtonTintList(
          HtmlUtils.getColorStateList(context, a, 0));
    }
    if (a.hasValue(1)) {
      setRippleColor(
          HtmlUtils.getColorStateList(context, a, 1));
    }
    useMaterialThemeColors = a.getBoolean(2, false);
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Skipped when a tint is already set, e.g. from the button tint attribute, so an explicit tint
    // wins.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      setButtonTintList(null);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialThemeTintList != null) {
      return materialThemeTintList;
    }
    int[] colors = new int[COLOR_STATES.length];
    int colorActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
    int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
    int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
    // Enabled and checked gets the activated color at full strength. Enabled and unchecked gets
    // on-surface at 54%. Both disabled rows get on-surface at 38%. Each color is layered over the
    // surface color.
    colors[0] = MaterialColors.layer(colorSurface, colorActivated, 1f);
    colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
    colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
    colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
    materialThemeTintList = new ColorStateList(COLOR_STATES, colors);
    return materialThemeTintList;
  }

  private void setRippleColor(ColorStateList rippleColor) {
    if (rippleColor == null) {
      return;
    }

    Drawable background = getBackground();
    // Unwraps one DrawableWrapper level so a ripple inside a wrapped background still gets the
    // color.
    if (background instanceof DrawableWrapper) {
      background = ((DrawableWrapper) background).getDrawable();
    }
    if (background instanceof RippleDrawable) {
      ((RippleDrawable) background).setColor(rippleColor);
    }
  }
}
