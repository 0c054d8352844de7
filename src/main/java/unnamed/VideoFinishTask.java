/*
 * Deferred action on the video player. Kind 0 finishes the activity, and any other kind saves "F"
 * under "FirstShowHelp" in appPrefs.
 */
package unnamed;

import com.brademex.madp2.Acts.activity_video_player;

public final class VideoFinishTask implements Runnable {

  public final int kind;

  public final activity_video_player activity;

  public VideoFinishTask(activity_video_player activity, int i) {
    this.kind = i;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        activity.finish();
        return;
      default:
        AppUtils.savePreference(activity.appPrefs, "FirstShowHelp", "F");
        return;
    }
  }
}
