/*
 * Immutable value holding a control code and a URL. Its ResponseSource methods return null or do
 * nothing, and toString prints both fields as "Ait(controlCode=…,url=…)".
 */
package unnamed;

import androidx.media3.common.MediaMetadata;

public final class AitPacket implements ResponseSource {

  public final int controlCode;

  public final String url;

  public AitPacket(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public final AudioFormatHolder getResponse() {
    return null;
  }

  @Override
  public final void setListener(MediaMetadata.Builder eventSink) {}

  @Override
  public final byte[] getBody() {
    return null;
  }

  @Override
  public final String toString() {
    return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
  }
}
