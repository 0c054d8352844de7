/*
 * Value object for the byte ranges of the photo and video parts of a motion photo and the photo's
 * timestamp, with equality, hashing and a readable string over all five fields. The ResponseSource
 * methods return null or do nothing, so the object supplies no response, no body and no metadata
 * entries.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;

public final class MotionPhotoMetadata implements ResponseSource {
    public final long photoStart;
    public final long photoSize;
    public final long photoPresentationTimeUs;
    public final long videoStart;
    public final long videoSize;

    public MotionPhotoMetadata(long photoStart, long photoSize, long photoPresentationTimeUs, long videoStart, long videoSize) {
        this.photoStart = photoStart;
        this.photoSize = photoSize;
        this.photoPresentationTimeUs = photoPresentationTimeUs;
        this.videoStart = videoStart;
        this.videoSize = videoSize;
    }

    @Override // unnamed.ResponseSource
    public final AudioFormatHolder getResponse() {
        return null;
    }

    @Override // unnamed.ResponseSource
    public final void setListener(MediaMetadata.Builder eventSink) {
    }

    @Override // unnamed.ResponseSource
    public final byte[] getBody() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of any other class never compares equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStart == motionPhotoMetadata.photoStart && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimeUs == motionPhotoMetadata.photoPresentationTimeUs && this.videoStart == motionPhotoMetadata.videoStart && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // Starts at 527, which is 17 times 31. For each field in declaration order it multiplies
        // by 31 and adds that field's hash, and int overflow just wraps around.
        return ((((((((527 + MathUtils.hash(this.photoStart)) * 31) + MathUtils.hash(this.photoSize)) * 31) + MathUtils.hash(this.photoPresentationTimeUs)) * 31) + MathUtils.hash(this.videoStart)) * 31) + MathUtils.hash(this.videoSize);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStart + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimeUs + ", videoStartPosition=" + this.videoStart + ", videoSize=" + this.videoSize;
    }
}
