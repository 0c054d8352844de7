/*
 * Gathers static one-line forwards to Android framework calls for typefaces, digit symbols, icons,
 * display cutout insets, view configuration and TextView metrics. Each method passes its arguments
 * to a single framework method and returns that result unchanged, with no caching or fallback.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

public abstract class CompatHelper {
	/**
	 * Typeface.create takes a weight from 1 to 1000 plus the italic flag, and both are passed
	 * through as given.
	 */
	public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
		return Typeface.create(base, weight, italic);
	}

	public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
		return symbols.getDigitStrings();
	}

	/**
	 * The argument is cast to Icon, so an object of any other type throws ClassCastException.
	 */
	public static int getResId2(Object icon) {
		return ((Icon) icon).getResId();
	}

	/**
	 * Each of the four inset getters returns the cutout's safe inset in pixels for one edge.
	 */
	public static int getSafeInsetBottom(DisplayCutout cutout) {
		return cutout.getSafeInsetBottom();
	}

	public static int getSafeInsetLeft(DisplayCutout cutout) {
		return cutout.getSafeInsetLeft();
	}

	public static int getSafeInsetRight(DisplayCutout cutout) {
		return cutout.getSafeInsetRight();
	}

	public static int getSafeInsetTop(DisplayCutout cutout) {
		return cutout.getSafeInsetTop();
	}

	public static int getScaledHoverSlop(ViewConfiguration viewConfig) {
		return viewConfig.getScaledHoverSlop();
	}

	public static PrecomputedText.Params getTextMetricsParams(TextView editText) {
		return editText.getTextMetricsParams();
	}

	public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
		textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
	}

	public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration viewConfig) {
		return viewConfig.shouldShowMenuShortcutsWhenKeyboardPresent();
	}
}
