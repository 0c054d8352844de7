/*
 * Writes each type's insets into its own platform WindowInsets.Builder, seeded from the source's
 * platform insets, and builds the result from that builder alone. The androidx builder inherited
 * from InsetsImplBase is bypassed by these two overrides.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The window-insets builder for API 31 and up: each type's insets go into a platform
 * WindowInsets.Builder.
 */
public class InsetsImplApi31 extends InsetsImplApi30 {
    public final WindowInsets.Builder platformBuilder;

    public InsetsImplApi31() {
        this.platformBuilder = new WindowInsets.Builder();
    }

    public InsetsImplApi31(InsetsCompat source) {
        super(source);
        this.platformBuilder = new WindowInsets.Builder(source.toWindowInsets());
    }

    @Override
    public void setInsetsForTypes(int type, Insets insets) {
        InsetsBuilderUtils.setInsets(this.platformBuilder, BoundsTypeMapper.toPlatformType(type), insets.toPlatformInsets());
    }

    @Override
    public InsetsCompat getSource() {
        // Converting through WindowInsetsCompat puts the platform result in androidx form before
        // it is wrapped.
        return new InsetsCompat(WindowInsetsCompat.toWindowInsetsCompat(platformBuilder.build()));
    }
}
