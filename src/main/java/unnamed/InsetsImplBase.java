/*
 * Backs the per-SDK insets builders with an androidx WindowInsetsCompat.Builder, writing
 * system-window and stable insets into it. getSource first runs buildInsets from
 * DisplayCutoutBuilder, then wraps the built insets in a new InsetsCompat; build simply calls
 * getSource.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds window insets through the real WindowInsetsCompat.Builder, the base of the builders
 * chosen by SDK level.
 */
public class InsetsImplBase extends DisplayCutoutBuilder {
    public final WindowInsetsCompat.Builder builder;

    public InsetsImplBase() {
        this.builder = new WindowInsetsCompat.Builder();
    }

    public InsetsImplBase(InsetsCompat source) {
        super(source);
        this.builder = new WindowInsetsCompat.Builder(source);
    }

    @Override
    public void setInsetsBase(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    @Override
    public void setSafeInsets(Insets insets) {
        builder.setStableInsets(insets);
    }

    @Override
    public InsetsCompat getSource() {
        buildInsets();
        return new InsetsCompat(builder.build());
    }

    public InsetsCompat build() {
        return getSource();
    }
}
