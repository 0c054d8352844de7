/*
 * Base insets holder whose queries mostly return empty defaults: no insets, empty rect lists, no
 * display cutout, not consumed and not round. Its setters and view hooks do nothing. Equality and
 * hashing are built from five overridable getters, so a subclass that overrides them is compared
 * by its own values. The static CONSUMED_INSETS is built once through an SDK-specific builder and
 * is what inset returns.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InsetsHolder {

  /**
   * The wrapped instance, which getInsets, getRootInsets and getConsumedInsets all return
   * unchanged.
   */
  public final InsetsCompat insets;

  public InsetsHolder(InsetsCompat insetsCompat) {
    this.insets = insetsCompat;
  }

  public InsetsCompat getInsets() {
    return insets;
  }

  public InsetsCompat getRootInsets() {
    return insets;
  }

  public InsetsCompat getConsumedInsets() {
    return insets;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof InsetsHolder)) {
      return false;
    } else {
      InsetsHolder that = (InsetsHolder) object;
      // The wrapped insets field is not compared, so two holders around different instances are
      // equal whenever these five getters agree. hashCode hashes the same five values, so equal
      // holders hash alike.
      return isConsumed() == that.isConsumed()
              && isRound() == that.isRound()
              && Objects.equals(getMandatorySystemInsets(), that.getMandatorySystemInsets())
              && Objects.equals(getSystemInsets(), that.getSystemInsets())
              && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }
  }

  public List<Rect> getBoundingRectsIgnoringVisibility(int overlayType) {
    return Collections.EMPTY_LIST;
  }

  /** Get the current DisplayCutout if one exists or null if not. */

  public DisplayCutoutCompat getDisplayCutout() {
    return null;
  }

  public Insets getInsetsAt(int type) {
    return Insets.NONE;
  }

  public void applyToView(View view) {}

  public int hashCode() {
    return Objects.hash(isConsumed(), isRound(), getMandatorySystemInsets(), getSystemInsets(), getDisplayCutout());
  }

  public void detachFromView(View view) {}

  /** Get the current maximum IME insets for the given type. */

  public Insets getInsetsIgnoringVisibility(int type) {
    // Only the IME type is supported
    if ((type & 0x00000008) == 0) {
      return Insets.NONE;
    }

    Preconditions.warn("Unable to query the maximum insets for IME");
    return null;
  }

  public Insets getStableInsets() {
    // Stable, gesture and tappable-element insets all delegate to getMandatorySystemInsets, so
    // overriding that one method changes all three.
    return getMandatorySystemInsets();
  }

  public Insets getSystemInsets() {
    return Insets.NONE;
  }

  public void reset() {}

  public Insets getSystemGestureInsets() {
    return getMandatorySystemInsets();
  }

  public InsetsCompat inset(int left, int top, int right, int bottom) {
    // The offsets are ignored, and the shared CONSUMED_INSETS is returned for any arguments.
    return CONSUMED_INSETS;
  }

  public Insets getMandatorySystemInsets() {
    return Insets.NONE;
  }

  public boolean isRound() {
    return false;
  }

  public Insets getTappableElementInsets() {
    return getMandatorySystemInsets();
  }

  public void setDisplayCutout(DisplayCutoutCompat displayCutout) {}

  public void setInsets(Insets[] insets) {}

  public void setStableInsets(Insets stableInsets) {}

  public void setSystemUiVisibility(int vis) {}

  public void setRootWindowInsets(InsetsCompat rootWindowInsets2) {}
  public boolean isConsumed() {return false;}

  public List<Rect> getBoundingRects(int type) {
    return Collections.EMPTY_LIST;
  }

  public void setBoundingRects(Rect[][] insets) {}
  public void setMandatoryRects(Rect[][] insets) {}

  /**
   * Picks the builder for the running SDK, newest first (36, 35, 34, 31, 30, 29, else the base),
   * and builds it. It then follows the insets, root-insets and consumed-insets chain to the final
   * value, which is computed once when the class initialises.
   */
  public static final InsetsCompat CONSUMED_INSETS =
          (Build.VERSION.SDK_INT >= 36
                  ? new InsetsImplApi36()
                  : Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                          ? new InsetsImplApi35()
                          : Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                  ? new InsetsImplApi34()
                                  : Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                          ? new InsetsImplApi31()
                                          : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                                  ? new InsetsImplApi30()
                                                  : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                                          ? new InsetsImplApi29()
                                                          : new InsetsImplBase())
              .build()
              .insets
              .getInsets()
              .insets
              .getRootInsets()
              .insets
              .getConsumedInsets();
}
