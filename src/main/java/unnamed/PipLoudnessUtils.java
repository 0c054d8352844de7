package unnamed;

import android.app.PictureInPictureUiState;
import android.media.LoudnessCodecController;

import com.google.common.util.concurrent.MoreExecutors;

public abstract class PipLoudnessUtils {
    /**
     * Creates a loudness controller for one audio session; listener callbacks go through
     * a direct executor.
     */
    public static LoudnessCodecController createLoudnessCodecController(int audioSessionId,
            LoudnessCodecListener listener) {
        return LoudnessCodecController.create(audioSessionId,  MoreExecutors.directExecutor(), listener);
    }

    public static void checkPipTransition(PictureInPictureUiState pipState) {
        pipState.isTransitioningToPip();
    }
}
