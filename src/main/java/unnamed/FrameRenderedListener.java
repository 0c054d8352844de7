/*
 * Forwards MediaCodec frame-rendered events to a FrameRenderedCallback. Below API 30, the
 * timestamp is packed into a message sent to the front of the callback handler's queue. From API
 * 30 on, the callback is called directly. Both values of kind take the same steps, and the codec
 * wrapper passed in is not kept.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

  public final int kind;

  public final FrameRenderedCallback renderer;

  public FrameRenderedListener(MediaCodecWrapper mediaCodecAdapter, FrameRenderedCallback callback, int i) {
    this.kind = i;
    this.renderer = callback;
  }

  @Override
  public final void onFrameRendered(MediaCodec mediaCodec, final long presentationTimeUs, final long j) {
    FrameRenderedCallback callback = this.renderer;
    switch (this.kind) {
      case 0:
        {
          Handler handler = callback.handler;
          if (Build.VERSION.SDK_INT < 30) {
            // The 64-bit time is split into arg1, the high 32 bits, and arg2, the low 32 bits. For
            // 0x100000005, arg1 is 1 and arg2 is 5, so the receiver has to join them again.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
          } else {
            callback.onFrameRendered(presentationTimeUs);
          }
          return;
        }
      default:
        {
          Handler handler = callback.handler;
          if (Build.VERSION.SDK_INT < 30) {
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
          } else {
            callback.onFrameRendered(presentationTimeUs);
          }
          return;
        }
    }
  }
}
