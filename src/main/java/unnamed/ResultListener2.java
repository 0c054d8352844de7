package unnamed;

import androidx.media3.common.Timeline;

/**
 * Callback that receives a frame together with its timeline offset.
 */
public interface ResultListener2
{
    void onResult(MediaItemSource source, Timeline timeline);
}
