package unnamed;

public class ConsoleLogAppender extends BaseLogAppender {
    @Override
    public void setInsets(int type, Insets insets) {
        // The type is mapped by BoundsTypeMapper before the platform insets reach the builder.
        LogUtils.setInsets(this.platformBuilder, BoundsTypeMapper.mapType(type), insets.toPlatform());
    }

    public ConsoleLogAppender(InsetsCompat source) {
        super(source);
    }

    public ConsoleLogAppender() {
    }
}
