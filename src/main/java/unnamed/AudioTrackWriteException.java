/*
 * Checked exception for a failed AudioTrack write, carrying the error code, the audio format in
 * use and whether the caller can recover.
 */
package unnamed;

public final class AudioTrackWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;
    public final AudioFormatHolder format;

    public AudioTrackWriteException(int errorCode, AudioFormatHolder format, boolean recoverable) {
        super(StringUtils.numberWithPrefix(errorCode, "AudioTrack write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.format = format;
    }
}
