package unnamed;

import android.app.PictureInPictureUiState;
import android.media.LoudnessCodecController;

public abstract class PipLoudnessUtils {
    /**
     * Creates a loudness controller for one audio session; listener callbacks go through
     * DirectExecutor.INSTANCE.
     */
    public static LoudnessCodecController createLoudnessCodecController(int audioSessionId,
            LoudnessCodecListener listener) {
        return LoudnessCodecController.create(audioSessionId,  DirectExecutor.INSTANCE, listener);
    }

    public static void checkPipTransition(PictureInPictureUiState pipState) {
        pipState.isTransitioningToPip();
    }
}
