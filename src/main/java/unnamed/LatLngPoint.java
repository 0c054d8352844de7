/*
 * Immutable latitude and longitude pair range-checked at construction and compared by value; its
 * ResponseSource methods return null or do nothing.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;

public final class LatLngPoint implements ResponseSource {
	public final float latitude;
	public final float longitude;

	public LatLngPoint(float latitude, float longitude) {
		// Bounds are inclusive, so 90 passes and 90.5 fails; NaN fails every comparison and is
		// rejected.
		VolleyHelper.checkArgument("Invalid latitude or longitude", latitude >= -90f && latitude <= 90f && longitude >= -180f && longitude <= 180f);
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public AudioFormatHolder getResponse() {
		return null;
	}

	@Override
	public byte[] getBody() {
		return null;
	}

	@Override
	public void setListener(MediaMetadata.Builder eventSink) {

	}

	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		// Exact class match; both coordinates must be equal under float ==.
		if(o != null && LatLngPoint.class == o.getClass()) {
			LatLngPoint other = (LatLngPoint)o;
			return this.latitude == other.latitude && this.longitude == other.longitude;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Standard 17/31 combination over each coordinate's Float hash.
		result = 31 * result + Float.valueOf(this.latitude).hashCode();
		result = 31 * result + Float.valueOf(this.longitude).hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
	}
}
