/*
 * Same builder as for API 31, except that setInsetsForTypes maps the type with mapType instead of
 * toPlatformType.
 */
package unnamed;

import androidx.core.graphics.Insets;

public class InsetsImplApi34 extends InsetsImplApi31 {
    @Override
    public void setInsetsForTypes(int type, Insets insets) {
        // The type is mapped by BoundsTypeMapper before the platform insets reach the builder.
        InsetsBuilderUtils.setInsets(this.platformBuilder, BoundsTypeMapper.mapType(type), insets.toPlatformInsets());
    }

    public InsetsImplApi34(InsetsCompat source) {
        super(source);
    }

    public InsetsImplApi34() {
    }
}
