/*
 * A checked exception whose only state is its message and cause, both set in the constructor.
 */
package unnamed;

/**
 * A renderer's failure: the cause, with the renderer's name and index, its error code and how far
 * it supports the format in its message.
 */
public final class RendererException extends Exception {
    public RendererException(int type, Exception cause, int errorCode, String rendererName, int rendererIndex,
            AudioFormatHolder format, int formatSupport, PeriodId periodId, boolean isRecoverable) {
        // Example: name "Audio", code 4001, index 1 and support 3 give "Audio error 4001, index=1,
        // format_supported=3".
        super(rendererName + " error " + errorCode + ", index=" + rendererIndex + ", format_supported="
                + formatSupport, cause);
    }
}
