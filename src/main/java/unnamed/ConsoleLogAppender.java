package unnamed;

import androidx.core.graphics.Insets;

public class ConsoleLogAppender extends BaseLogAppender {
    @Override
    public void setInsetsForTypes(int type, Insets insets) {
        // The type is mapped by BoundsTypeMapper before the platform insets reach the builder.
        LogUtils.setInsets(this.platformBuilder, BoundsTypeMapper.mapType(type), insets.toPlatformInsets());
    }

    public ConsoleLogAppender(InsetsCompat source) {
        super(source);
    }

    public ConsoleLogAppender() {
    }
}
