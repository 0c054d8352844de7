/*
 * Plays one video URL, with an optional SubRip subtitle, in a full-screen activity with touch
 * gestures and stored settings. onCreate reads the saved volume, brightness, subtitle colors and
 * orientation, builds the player engine, then fills its media list step by step: it wraps the
 * request in source holders, builds a shuffled timeline, masks the playback state and posts
 * message 17 to the internal playback loop, all before prepare. When AppConfig.isMobile is 1,
 * onTouchEvent turns horizontal drags into seeks and vertical drags on the left or right half into
 * brightness or volume steps through Change_Brighness_Volume. saveAndExit stores the position
 * under the movie type and link id, which the next onCreate reads back to resume.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.R;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ActionClickListener3;
import unnamed.BackPressCallback;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ReadOnlyList;
import unnamed.ClipSettingsBuilder;
import unnamed.ClippingSettings;
import unnamed.FixedList;
import unnamed.MediaItemSource;
import unnamed.HelpOverlayClickListener;
import unnamed.LevelSeekBarListener;
import unnamed.ListMarker;
import unnamed.PlayerTrackSelector;
import unnamed.MediaListUpdate;
import unnamed.MediaMetadataInfo;
import unnamed.MediaSourceConfig;
import unnamed.ObjectPool;
import unnamed.PlaybackInfoState;
import unnamed.PlaybackLoop;
import unnamed.PlaybackWindow;
import unnamed.PlaybackWindowBuilder;
import unnamed.PlayerBuilder;
import unnamed.PlayerButtonListener;
import unnamed.PlayerLanguageAdapter;
import unnamed.PlaylistSnapshot;
import unnamed.RandomShuffleOrder;
import unnamed.Request;
import unnamed.RequestHolder;
import unnamed.RequestMetadataInfo;
import unnamed.SeekPositionException;
import unnamed.SourceHolderSnapshot;
import unnamed.StatusBarActivity;
import unnamed.SubtitleConfigBuilder;
import unnamed.SystemUiChangeListener;
import unnamed.TrackInfo;
import unnamed.ValueSupplier;
import unnamed.VideoController;
import unnamed.VideoFinishTask;
import unnamed.VideoPlayerClickListener;
import unnamed.VideoPlayerEngine;
import unnamed.VideoPlayerListener;

/**
 * Passes itself to each listener object it creates in onCreate; its public fields hold the player,
 * views, preferences and gesture state that those callbacks and the View-taking methods share.
 */
@SuppressWarnings("ALL")
public class activity_video_player extends StatusBarActivity {
    public static final int INITIAL_STATE = 0;
    public VideoPlayerEngine player;
    public PlayerView playerView;
    public PlayerLanguageAdapter subtitleAdapter, audioAdapter;
    /**
     * Track lists for the audio and subtitle pickers; audio() and subtitle() open a picker only
     * when its list has more than one entry.
     */
    public final ArrayList subtitleTracks = new ArrayList<>();
    public final ArrayList audioTracks = new ArrayList<>();
    public RecyclerView subtitleRecycler, audioRecycler;
    public TextView subtitleCount, audioCount;
    /**
     * Set from the "position" key that onSaveInstanceState writes when the activity is recreated;
     * zero on a fresh start.
     */
    public long savedPosition = 0L;
    public PlayerTrackSelector trackSelector;
    public ProgressBar loading;
    /**
     * Preferences file "MyPrefers2": volume under "Sound" and brightness under "Brigh" as decimal
     * strings, the help flag "FirstShowHelp", and the two subtitle colors.
     */
    public SharedPreferences appPrefs;
    /**
     * Editor and reader for the "Brademex" file, whose boolean "PORTRAIT" picks the requested
     * orientation in onCreate and is flipped by screenRotate.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences brademexPrefs;
    public int h; // Xem video => Kích thước màn hinh Video Height
    public int w; // Xem video => Kích thước màn hinh Video Width
    public int centerW; // = w / 2 => (Kích thước chiều Ngang màn hình / 2)
    /**
     * Taken from the intent extras type_movie and Link_Id: the first names the preferences file,
     * the second the key holding the saved position in milliseconds as a string.
     */
    public String movieType, linkId;
    public SharedPreferences moviePrefs;
    public float playbackSpeed;
    /**
     * Mirror brightnessLevel and volumeLevel on a 0 to 100 scale; Change_Brighness_Volume updates
     * their progress after each gesture step.
     */
    public SeekBar brightnessSeekBar, volumeSeekBar;


    //////////////Thanh quản lý trên màn hình Player////
    public RelativeLayout RelBright, RelSound, RelSeekMy, RelSpeed;

    ////Thanh hiển thị thay đổi thời gian/Âm lượng/ánh sáng màn hình/tốc độ
    public TextView TxtRelBright, TxtRelSound, TxtRelSeekMy, TxtRelSpeed;

    /**
     * Returns h:m:s when the hour part is nonzero, else m:s, with no zero padding, so 120,000 ms
     * gives "2:0" and 90,000 ms gives 1.5 minutes, hence "1:30". The integer division by 1000
     * drops leftover milliseconds first.
     */
    public static String formatTime(long millis) {
        double minutes = millis / 1000L / 60.0;
        int hours;
        int mins;
        int secs;
        if (minutes > 59.0) {
            // The cast applies to minutes before the division, so this is whole minutes divided by
            // 60 in integer arithmetic: 5,400,000 ms is 90 minutes, giving hours 1.
            hours = (int) minutes / 60;
            // Turns the fractional hours back into minutes; for 90 minutes, (1.5 - 1) * 60 = 30,
            // so mins is 30, secs is 0 and the result is "1:30:0".
            double minutePart = (minutes / 60.0 - hours) * 60.0;
            mins = (int) minutePart;
            secs = (int) ((minutePart - mins) * 60.0);
        } else {
            mins = (int) minutes;
            secs = (int) ((minutes - mins) * 60.0);
            hours = 0;
        }
        if (hours == 0) {
            return mins + ":" + secs;
        }
        return hours + ":" + mins + ":" + secs;
    }

    /**
     * Toggles the audio panel only when the player reports state 3 and audioTracks has at least
     * two entries; otherwise the call does nothing.
     */
    public void audio(View view) {
        // 3 = trạng thái sẵn sàng phát
        if (player.getPlaybackState() == 3 && audioTracks.size() > 1) {
            if (findViewById(R.id.layout_audio).getVisibility() == View.VISIBLE) {
                findViewById(R.id.layout_audio).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_audio).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Jumps ten seconds ahead of getCurrentPosition.
     */
    public void forward(View view) {
        player.seekTo(player.getCurrentPosition() + 10000L);
    }

    /**
     * Routes the back key to saveAndExit so a movie's position can be stored before the activity
     * closes.
     */
    @Override
    public final void onBackPressed() {
        saveAndExit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiChangeListener(this));
        // Keeps the display awake for the whole playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        audioRecycler = findViewById(R.id.rv_audio_item);
        subtitleRecycler = findViewById(R.id.rv_subtitles_item);
        playerView = findViewById(R.id.player_view);
        loading = findViewById(R.id.pb);
        loading.setVisibility(View.VISIBLE);
        audioCount = findViewById(R.id.audio_count);
        subtitleCount = findViewById(R.id.subtitle_count);
        ////Ẩn thanh trên màn hình
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The compat controller hides the bars the way the running API level needs.
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
        // A missing key becomes an empty string, which the parsing below treats as the default 50.
        appPrefs = getSharedPreferences("MyPrefers2", MODE_PRIVATE);
        String sound;
        if (appPrefs.contains("Sound")) {
            sound = appPrefs.getString("Sound", null);
        } else {
            sound = "";
        }
        String bright;
        if (appPrefs.contains("Brigh")) {
            bright = appPrefs.getString("Brigh", null);
        } else {
            bright = "";
        }
        brightnessSeekBar = findViewById(R.id.seekbar_brightness);
        volumeSeekBar = findViewById(R.id.seekbar_volume);
        int tempV = 50;  // Mức âm lượng mặc định
        int tempB = 50;  // Mức sáng mặc định
        // Each value is trimmed and parsed on its own; a non-numeric string keeps the default 50,
        // and the result is then clamped, so "150" becomes 100 and "-5" becomes 0.
        try {
            if (sound != null && !sound.trim().isEmpty()) {
                tempV = Integer.parseInt(sound.trim());
            }
        } catch (NumberFormatException ignored) {}
        try {
            if (bright != null && !bright.trim().isEmpty()) {
                tempB = Integer.parseInt(bright.trim());
            }
        } catch (NumberFormatException ignored) {}
        // Giới hạn trong 0-100
        tempV = Math.max(0, Math.min(100, tempV));  // Volume
        tempB = Math.max(0, Math.min(100, tempB));  // Bright
        // Gán giá trị ban đầu vào biến
        volumeLevel = tempV;
        brightnessLevel = tempB;
        // === CẤU HÌNH SEEKBAR ĐỘ SÁNG ===
        if (brightnessSeekBar != null) {
            // Both bars use a 0 to 100 range, the same scale as brightnessLevel and volumeLevel.
            brightnessSeekBar.setMax(100);
            brightnessSeekBar.setProgress(brightnessLevel);
            brightnessSeekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(this, 0));
        }
        // === CẤU HÌNH SEEKBAR ÂM LƯỢNG ===
        if (volumeSeekBar != null) {
            volumeSeekBar.setMax(100);
            volumeSeekBar.setProgress(volumeLevel);
            volumeSeekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(this, 1));
        }
        /*Tốc độ xem video mặc định là bình thường*/
        playbackSpeed = 1;
        /*Ẩn điều khiển Controller khi dùng cử chỉ*/
        if (AppConfig.isMobile == 1) {
            playerView.setUseController(false);
        }
        playerView.setControllerVisibilityListener(new VideoController(this));
        //////////////Thanh quản lý trên màn hình Player////
        this.RelBright = (RelativeLayout) findViewById(R.id.RelBright);
        this.RelSound = (RelativeLayout) findViewById(R.id.RelSound);
        this.RelSeekMy = (RelativeLayout) findViewById(R.id.RelSeekMy);
        this.RelSpeed = (RelativeLayout) findViewById(R.id.RelSpeed);
        ////Thanh hiển thị thay đổi thời gian/Âm lượng/ánh sáng màn hình/tốc độ
        this.TxtRelBright = (TextView) findViewById(R.id.TxtRelBright);
        this.TxtRelSound = (TextView) findViewById(R.id.TxtRelSound);
        this.TxtRelSeekMy = (TextView) findViewById(R.id.TxtRelSeekMy);
        this.TxtRelSpeed = (TextView) findViewById(R.id.TxtRelSpeed);
        TextView btnBtnHelpBright = findViewById(R.id.LinBtnHelpBright);
        LinearLayout linBtnHelpBright = findViewById(R.id.LinHelpBright);
        String tempFirstShowHepl;
        if (appPrefs.contains("FirstShowHelp")) {
            tempFirstShowHepl = appPrefs.getString("FirstShowHelp", null);
        } else {
            tempFirstShowHepl = "";
        }
        // A null stored value counts as "T"; only the exact string "F", written by saveAndExit,
        // hides the help overlay, so a missing key also shows it.
        if (tempFirstShowHepl == null) tempFirstShowHepl = "T";
        Log.d("fdsoifodsif", "temp_FirstShowHelp: " + tempFirstShowHepl);
        // Ẩn Khi Mở lại Video
        if (tempFirstShowHepl.equals("F")) {
            linBtnHelpBright.setVisibility(View.GONE);
        } else {
            linBtnHelpBright.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            // While the help overlay is shown, VideoFinishTask mode 1 is posted to run 1500 ms
            // later on this thread's looper.
            handler.postDelayed(new VideoFinishTask(this, 1), 1500);
        }
        linBtnHelpBright.setOnClickListener(new HelpOverlayClickListener(linBtnHelpBright, 0));
        btnBtnHelpBright.setOnClickListener(new HelpOverlayClickListener(linBtnHelpBright, 1));
        // The window attributes are kept in lpa so brightness changes here and in
        // Change_Brighness_Volume edit the same object and reapply it.
        lpa = getWindow().getAttributes();
        prefsEditor = getSharedPreferences("Brademex", MODE_PRIVATE).edit();
        brademexPrefs = this.getSharedPreferences("Brademex", MODE_PRIVATE);
        if (playerView != null && playerView.getSubtitleView() != null) {
            SubtitleView subtitleView = playerView.getSubtitleView();
            // --- Màu chữ ---
            int savedColor;
            // The text color may be stored as an int or as a hex string: getInt throws
            // ClassCastException when the key holds a String, and that string is then parsed with
            // Color.parseColor.
            try {
                savedColor = appPrefs.getInt("SubtitleTextColor", Color.parseColor("#FFFF00"));
            } catch (ClassCastException e) {
                String hexColor = appPrefs.getString("SubtitleTextColor", "#FFFF00");
                savedColor = Color.parseColor(hexColor);
            } catch (IllegalArgumentException e) {
                savedColor = Color.parseColor("#FFFF00");
            }

            // --- Màu nền ---
            int savedBgColor;
            // The background color is read the same way, with its own fallback literal.
            try {
                savedBgColor = appPrefs.getInt("SubtitleBackgroundColor", Color.parseColor("#B3000000"));
            } catch (ClassCastException e) {
                String hexBg = appPrefs.getString("SubtitleBackgroundColor", "#B3000000");
                savedBgColor = Color.parseColor(hexBg);
            } catch (IllegalArgumentException e) {
                savedBgColor = Color.parseColor("#B3000000");
            }
            // --- Áp dụng style cho Subtitle ---
            CaptionStyleCompat style = new CaptionStyleCompat(
                    savedColor,                                // Màu chữ
                    savedBgColor,                              // Màu nền
                    0,
                    0,
                    0,
                    null
            );

            subtitleView.setStyle(style);
        }

        // The track selector is created first because the builder's bandwidth-meter supplier is
        // given it.
        trackSelector = new PlayerTrackSelector(this);
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        // Guava's checkState throws IllegalStateException if the builder was already marked built;
        // setting built before constructing the engine keeps the builder from being used twice.
        Preconditions.checkState(!playerBuilder.built);
        playerBuilder.bandwidthMeterSupplier = new ValueSupplier(2, trackSelector);
        Preconditions.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        player = new VideoPlayerEngine(playerBuilder);
        playerView.setPlayer(player);
        // Title and button setup share one try block: an exception here, such as from missing
        // extras, is printed and the rest of onCreate continues.
        try {
            TextView TxtTitle = findViewById(R.id.TxtTitleFilm);
            if (getIntent().getExtras().getString("title") != null) {
                TxtTitle.setText(getIntent().getExtras().getString("title"));
            }
            ImageView btM = findViewById(R.id.btn_full_screen);
            // A one-element array lets ActionClickListener3 change the full-screen flag across
            // clicks, since a captured local variable cannot be reassigned.
            final boolean[] isFull = new boolean[]{false};
            btM.setOnClickListener(new ActionClickListener3(this, isFull, btM, 3));
            ImageView btn_speed = findViewById(R.id.btn_speed);
            btn_speed.setOnClickListener(new PlayerButtonListener(this, 0));
            AppUtils.setPlayerFocusTint(this, TxtTitle, 0);
            ImageView btn_rewind = findViewById(R.id.btn_rewind);
            ImageView btn_play = findViewById(R.id.btn_play);
            ImageView btn_forward = findViewById(R.id.btn_forward);
            ImageView btn_back = findViewById(R.id.btn_back);
            ImageView btn_size_reduce = findViewById(R.id.btn_size_reduce);
            ImageView btn_size_enlarge = findViewById(R.id.btn_size_enlarge);
            ImageView btn_screen_rotate = findViewById(R.id.btn_screen_rotate);
            ImageView btn_back_subtitles = findViewById(R.id.btn_back_subtitles);
            ImageView btn_back_audio = findViewById(R.id.btn_back_audio);
            LinearLayout btn_audio = findViewById(R.id.btn_audio);
            LinearLayout btn_subtitles = findViewById(R.id.btn_subtitles);
            AppUtils.setPlayerFocusTint(this, btn_rewind, 0);
            AppUtils.setPlayerFocusTint(this, btn_play, 0);
            AppUtils.setPlayerFocusTint(this, btn_forward, 0);
            AppUtils.setPlayerFocusTint(this, btn_back, 0);
            AppUtils.setPlayerFocusTint(this, btn_size_reduce, 0);
            AppUtils.setPlayerFocusTint(this, btn_size_enlarge, 0);
            AppUtils.setPlayerFocusTint(this, btn_screen_rotate, 0);
            AppUtils.setPlayerFocusTint(this, btM, 0);
            AppUtils.setPlayerFocusTint(this, btn_speed, 0);
            AppUtils.setPlayerFocusTint(this, btn_audio, 0);
            AppUtils.setPlayerFocusTint(this, btn_subtitles, 0);
            // The two panel back buttons get the BgDrMenu color as the last argument; the other
            // controls pass 0.
            AppUtils.setPlayerFocusTint(this, btn_back_subtitles, getResources().getColor(R.color.BgDrMenu));
            AppUtils.setPlayerFocusTint(this, btn_back_audio, getResources().getColor(R.color.BgDrMenu));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String videoURL = getIntent().getExtras().getString("url");
        String subUrl = getIntent().getExtras().getString("sub_title");
        // The request is assembled from fresh builders and empty constants; only the URI and the
        // optional subtitle configuration differ from those defaults.
        ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
        new ObjectPool();
        List initialSubtitles = Collections.emptyList();
        ListMarker drmSessionManager = ReadOnlyList.EMPTY_MARKER;
        ReadOnlyList subtitleConfigurations = FixedList.EMPTY;
        PlaybackWindowBuilder playbackBuilder = new PlaybackWindowBuilder();
        RequestMetadataInfo requestMetadata = RequestMetadataInfo.EMPTY;
        // Absent extras become empty strings so the checks and Uri.parse below never see null.
        if (subUrl == null) subUrl = "";
        if (videoURL == null) videoURL = "";
        // A non-empty sub_title adds a single SubRip track tagged language fa, label unknown and
        // selection flag 1, media3's default-selection flag; otherwise the subtitle list stays
        // FixedList.EMPTY.
        if (!subUrl.isEmpty()) {
            Uri subtitleUri = Uri.parse(subUrl);
            SubtitleConfigBuilder subtitleBuilder = new SubtitleConfigBuilder();
            subtitleBuilder.uri = subtitleUri;
            subtitleBuilder.mimeType = MimeTypes.normalizeMimeType("application/x-subrip");
            subtitleBuilder.language = "fa";
            subtitleBuilder.label = "unknown";
            subtitleBuilder.selectionFlags = 1;
            FixedList trackList = ReadOnlyList.of(new TrackInfo(subtitleBuilder));
            subtitleConfigurations = ReadOnlyList.copyOf(trackList);
        }
        Uri uri = Uri.parse(videoURL);
        // C.TIME_UNSET equals Long.MIN_VALUE + 1. The same value is passed as the start position
        // to maskWindowPosition and converted by Util.msToUs below.
        MediaSourceConfig mediaItem = (uri != null) ? new MediaSourceConfig(uri, null, null, initialSubtitles, subtitleConfigurations, C.TIME_UNSET) : null;
        // The request id is the empty string; ClippingSettings and PlaybackWindow come from
        // untouched builders.
        Request request = new Request("", new ClippingSettings(clipBuilder), mediaItem, new PlaybackWindow(playbackBuilder), MediaMetadataInfo.EMPTY, requestMetadata);
        VideoPlayerEngine exoPlayer = player;
        // A one-element list, so the loop below creates exactly one MediaItemSource.
        FixedList builder = ReadOnlyList.of(request);

        // Media list changes must run on the player's application thread; this is checked again
        // once the sources are made.
        exoPlayer.verifyApplicationThread();
        // Each request becomes a media source through the player's sourceFactory, keeping list
        // order.
        ArrayList<MediaItemSource> sources = new ArrayList<>();

        for (int i = 0; i < builder.count; i++) {
            sources.add(exoPlayer.sourceFactory.createSource((Request) builder.get(i)));
        }

        exoPlayer.verifyApplicationThread();
        exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo);
        exoPlayer.getCurrentPosition();
        // Counts the media-list update as pending before it is posted as message 17 below, so
        // this increment and that post must stay paired.
        exoPlayer.pendingOperationAcks++;
        // sourceSnapshots is cleared and refilled, so the new list replaces any earlier one
        // instead of appending to it.
        ArrayList holders = exoPlayer.sourceSnapshots;
        holders.clear();
        ArrayList<RequestHolder> newHolders = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            // Each holder takes the player's useLazyPreparation setting, and a snapshot of its
            // lock and request is inserted at the same index, keeping holders and newHolders
            // aligned.
            RequestHolder holder = new RequestHolder(sources.get(i), exoPlayer.useLazyPreparation);
            newHolders.add(holder);
            holders.add(i, new SourceHolderSnapshot(holder.lock, holder.request));
        }
        RandomShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
        int holderCount = newHolders.size();
        // The new shuffle order is seeded with the next value from the previous order's Random and
        // sized for holderCount entries; it has to be stored before message 17
        // reads exoPlayer.shuffleOrder back.
        RandomShuffleOrder updatedOrder = new RandomShuffleOrder(new Random(shuffleOrder.random.nextLong())).cloneAndInsert(holderCount);
        exoPlayer.shuffleOrder = updatedOrder;
        // The timeline is built from the refreshed snapshots and the new shuffle order; its
        // emptiness and windowCount drive the state choice below.
        PlaylistSnapshot timeline = new PlaylistSnapshot(holders, updatedOrder);
        boolean timelineEmpty = timeline.isEmpty();
        int windowCount = timeline.windowCount;

        if (!timelineEmpty && -1 >= windowCount) {
            throw new SeekPositionException();
        }

        // The starting window depends on shuffleModeEnabled; -1 is the value checked below for no
        // starting window.
        int startIndex = timeline.getFirstWindowIndex(exoPlayer.shuffleModeEnabled);

        // maskWindowPosition turns the start window and C.TIME_UNSET into a position in the new
        // timeline, and maskTimelineAndPosition applies timeline and position to the current
        // playback info.
        PlaybackInfoState updatedState = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline,
                exoPlayer.maskWindowPosition(timeline, startIndex, C.TIME_UNSET));

        // 1 = rảnh, 2 = đang tải, 4 = đã kết thúc
        int playbackState = updatedState.playbackState;
        // A masked state of 1 is kept. Otherwise an empty timeline gives 4, and a valid start
        // index gives 2 if it lies inside the timeline, else 4. Example: windowCount 1 and
        // startIndex 0 give 0 < 1, so 2. A startIndex of -1 on a non-empty timeline keeps the
        // masked state.
        if (playbackState != 1) {
            if (timeline.isEmpty()) {
                playbackState = 4;
            } else if (startIndex != -1) {
                playbackState = startIndex < windowCount ? 2 : 4;
            }
        }

        // withPlaybackState returns the masked state with the chosen playbackState; this
        // finalState is what updatePlaybackInfo publishes.
        PlaybackInfoState finalState = VideoPlayerEngine.withPlaybackState(updatedState, playbackState);
        PlaybackLoop internalPlayer = exoPlayer.internalPlayer;
        // Util.msToUs returns C.TIME_UNSET unchanged instead of multiplying it, so the playback
        // loop receives an unset start position.
        long positionUs = Util.msToUs(C.TIME_UNSET);
        RandomShuffleOrder currentShuffleOrder = exoPlayer.shuffleOrder;
        // The update carries the holders, the current shuffle order, the start index and the
        // position to the playback loop thread as message 17, matched by the pendingOperationAcks
        // increment above.
        internalPlayer.handler.obtainMessage(17, new MediaListUpdate(newHolders, currentShuffleOrder, startIndex, positionUs)).sendToTarget();
        // A discontinuity is reported only when the period uid changes and the old timeline was
        // not empty, so a first load into an empty timeline reports none.
        boolean positionDiscontinuity = !exoPlayer.playbackInfo.periodId.periodUid.equals(finalState.periodId.periodUid)
                && !exoPlayer.playbackInfo.timeline.isEmpty();

        // Publishes finalState on this thread, with the position computed from that same state.
        exoPlayer.updatePlaybackInfo(
                finalState,
                0,
                positionDiscontinuity,
                4,
                exoPlayer.getCurrentPositionUs(finalState),
                -1,
                false
        );

        // prepare and play come only after the media list is in place, so playback can start as
        // soon as the player is ready.
        player.prepare();
        player.setPlayWhenReady(true);
        if (player.getPlayWhenReady() == false) {
            player.setPlayWhenReady(true);
        }
        // The three-flag array is held by VideoPlayerListener, and any change it makes to the
        // flags persists between its callbacks.
        Boolean[] listenerFlags = {true, true, true};
        VideoPlayerListener videoPlayerListener = new VideoPlayerListener(this, listenerFlags);
        VideoPlayerEngine activityPlayer = player;
        // The listener is added straight to the engine's listener list after prepare.
        activityPlayer.listeners.add(videoPlayerListener);
        findViewById(R.id.layout_audio)
                .findViewById(R.id.btn_back_audio)
                .setOnClickListener(new VideoPlayerClickListener(this, 0));
        // Subtitle
        findViewById(R.id.layout_subtitles)
                .findViewById(R.id.btn_back_subtitles)
                .setOnClickListener(new VideoPlayerClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new PlayerButtonListener(this, 1));
        // Matches the "position" key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getLong("position");
        }
        if (brademexPrefs != null) {
            // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE and 1 is SCREEN_ORIENTATION_PORTRAIT;
            // landscape is used when PORTRAIT was never saved.
            boolean doUPDown = brademexPrefs.getBoolean("PORTRAIT", false);
            if (!doUPDown) {
                setRequestedOrientation(0);
            } else {
                setRequestedOrientation(1);
            }
        }
        // Screen size drives the gestures: centerW splits left brightness from right volume, w
        // picks the seek scale and bounds the horizontal thresholds, and h bounds the vertical
        // ones. Example: a width of 1920 gives centerW 960.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        h = displayMetrics.heightPixels;
        w = displayMetrics.widthPixels;
        centerW = w / 2;
        // A saved volume other than "" or "0" is applied as level / 100, so "80" gives 0.8;
        // otherwise the player starts at 0.5.
        if (!sound.equals("") && !sound.equals("0")) {
            volumeLevel = Integer.parseInt(sound);
            float videoVolume = volumeLevel / 100.0F;
            player.setVolume(videoVolume);
            playerView.setPlayer(player);
        } else {
            player.setVolume(0.5F);
            playerView.setPlayer(player);
        }
        // Brightness follows the same rule on the window: "30" sets screenBrightness 0.3, and a
        // missing value or "0" sets 0.5.
        if (!bright.equals("") && !bright.equals("0")) {
            brightnessLevel = Integer.parseInt(bright);
            float videoBright = brightnessLevel / 100.0F;
            lpa.screenBrightness = videoBright;
            getWindow().setAttributes(lpa);
        } else {
            lpa.screenBrightness = 0.5F;
            getWindow().setAttributes(lpa);
        }
        try {
            // Resume happens only when the type_movie extra is present: moviePrefs is the file
            // named by it, and the value under linkId is the millisecond position saveAndExit
            // wrote.
            if (getIntent().getExtras().getString("type_movie") != null) {

                movieType = getIntent().getExtras().getString("type_movie");
                linkId = getIntent().getExtras().getString("Link_Id");
                if (movieType == null) {
                    movieType = "";
                }
                if (linkId == null) {
                    linkId = "";
                }
                moviePrefs = getSharedPreferences(movieType, MODE_PRIVATE);
                String tempPosition;
                if (moviePrefs.contains(linkId)) {
                    tempPosition = moviePrefs.getString(linkId, null);
                } else {
                    tempPosition = "";
                }
                // An empty or zero stored value starts from the beginning; a non-numeric one
                // throws NumberFormatException, which the catch below prints.
                if (!tempPosition.equals("")) {
                    long setVideoTimeStart = Long.parseLong(tempPosition);
                    if (setVideoTimeStart > 0) {
                        // This seek is issued after prepare, on the media list set above.
                        player.seekTo(setVideoTimeStart);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (player != null) {
                player.setPlayWhenReady(false);
                player.release();
            }
        } catch (Exception e) {
            Log.d("PlayerActivity", "onDestroy is Error: " + e.getMessage());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("position", player.getCurrentPosition());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // On a television (isMobile is not 1), every event is consumed and no gesture is handled.
        if (AppConfig.isMobile == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Every gesture starts from a clean state: no side, no direction, no axis
                    // lock, and the next move sets fresh thresholds.
                    move_side = "";
                    m_movement_condition = "";
                    m_Start = true;
                    m_MX = false;
                    m_MY = false;
                    //Lấy tọa độ
                    m_down_x = event.getRawX();
                    event.getRawY();
                    // The side comes from the raw x coordinate: strictly left of centerW is Left,
                    // strictly right is Right. A touch at exactly 0 or centerW leaves move_side
                    // empty, and vertical drags then change nothing.
                    if (m_down_x > 0 && m_down_x < centerW) {
                        move_side = "Left";
                    }
                    if (m_down_x > centerW && m_down_x < w + 800) {
                        move_side = "Right";
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The gesture overlays are hidden on release whatever the gesture was.
                    RelBright.setVisibility(View.GONE);
                    RelSound.setVisibility(View.GONE);
                    RelSeekMy.setVisibility(View.GONE);
                    // Levels are saved only after a vertical drag, as decimal strings under the
                    // same keys onCreate reads.
                    if (m_MY) {
                        // Lưu trạng thái âm lượng
                        if (volumeLevel >= 0) {
                            AppUtils.savePreference(appPrefs, "Sound", "" + volumeLevel);
                        }
                        // Lưu trạng thái độ sáng
                        if (brightnessLevel >= 0) {
                            AppUtils.savePreference(appPrefs, "Brigh", "" + brightnessLevel);
                        }
                    }
                    // A touch that never left the dead zone counts as a tap and brings back the
                    // controller that gestures disable.
                    if (!m_MX && !m_MY) {
                        playerView.setUseController(true);
                        playerView.showController();  // Hiện lại controller
                    }
                    m_MX = false;
                    m_MY = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    //Lấy tọa độ
                    m_move_x = event.getRawX();
                    m_move_y = event.getRawY();
                    // On the first move of a gesture a 100-pixel dead zone is set around that
                    // point in each direction, and movement must leave it before anything happens.
                    // Example: a first move at x 500 gives thresholds 400 and 600.
                    if (m_Start) {
                        m_Start = false;
                        // Ngưỡng bắt đầu kéo
                        m_X_RHS = m_move_x + 100.0F;
                        m_Y_BTS = m_move_y + 100.0F;
                        m_X_LFS = m_move_x - 100.0F;
                        m_Y_TPS = m_move_y - 100.0F;
                    }
                    // Hệ số tua theo chiều rộng màn hình
                    double MyScale;
                    // Seek scale by width: below 800 it is 1.3, 800 to 1299 gives 0.3, 1300 to
                    // 2299 gives 0.5, and 2300 or more gives 0.2. Each later check overrides the
                    // earlier ones, so their order sets the result.
                    if (w < 2300) {
                        MyScale = 0.5;
                    } else {
                        MyScale = 0.2;
                    }
                    if (w < 1300) {
                        MyScale = 0.3;
                    }
                    if (w < 800) {
                        MyScale = 1.3;
                    }
                    // Axis lock: once a vertical drag has started (m_MY), horizontal seeking is
                    // ignored until ACTION_UP, and the reverse holds below.
                    if (m_move_x > m_X_RHS && !m_MY) {
                        m_MX = true;
                        m_movement_condition = "M_X_Right";
                        // The seek step is the raw x coordinate times the scale, not the distance
                        // moved. Example: w 1080 gives scale 0.3, so a move event at x 700 adds
                        // 210 ms.
                        long postion = player.getCurrentPosition() + (int) (m_move_x * MyScale);
                        RelSeekMy.setVisibility(View.VISIBLE);
                        player.seekTo(postion);
                        TxtRelSeekMy.setText("+ ".concat(formatTime(postion)));
                        playerView.hideController();
                        playerView.setUseController(false);
                        // The right threshold slides 5 pixels while it is below the screen width,
                        // so a continued drag keeps producing seek steps; the left threshold moves
                        // with it, keeping the window 200 pixels wide.
                        if (m_X_RHS < w) {
                            m_X_RHS = m_X_RHS + 5.0F;
                            m_X_LFS = m_X_LFS + 5.0F;
                        }
                    } else if (m_move_x < m_X_LFS && !m_MY) {
                        m_MX = true;
                        m_movement_condition = "M_X_Left";
                        // A leftward step subtracts x times the scale; at x 200 with scale 0.3
                        // each event seeks back 60 ms.
                        long postion = player.getCurrentPosition() - (int) (m_move_x * MyScale);
                        RelSeekMy.setVisibility(View.VISIBLE);
                        player.seekTo(postion);
                        TxtRelSeekMy.setText("- ".concat(formatTime(postion)));
                        playerView.hideController();
                        playerView.setUseController(false);
                        // The left threshold slides down while above 5 pixels, mirroring the
                        // rightward case.
                        if (m_X_LFS > 5.0F) {
                            m_X_LFS = m_X_LFS - 5.0F;
                            m_X_RHS = m_X_RHS - 5.0F;
                        }
                    }
                    ////Kiểm tra hướng di chuyển theo trục Oy
                    if (m_move_y > m_Y_BTS && !m_MX) {
                        m_MY = true;
                        m_movement_condition = "M_Y_Down";
                        Change_Brighness_Volume();
                        // The lower and upper thresholds move together 5 pixels per step, bounded
                        // by h at the bottom and by 5 at the top.
                        if (m_Y_BTS < h) {
                            m_Y_BTS = m_Y_BTS + 5.0F;
                            m_Y_TPS = m_Y_TPS + 5.0F;
                        }
                    } else if (m_move_y < m_Y_TPS && !m_MX) {
                        m_MY = true;
                        m_movement_condition = "M_Y_Up";
                        Change_Brighness_Volume();
                        if (m_Y_TPS > 5.0F) {
                            m_Y_TPS = m_Y_TPS - 5.0F;
                            m_Y_BTS = m_Y_BTS - 5.0F;
                        }
                    }
                    break;
                // Other actions are not consumed.
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies sticky immersive mode with the navigation bar hidden each time the window
        // regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Gesture state: m_Start marks the first move after a down, the m_X and m_Y fields are the
     * sliding thresholds, m_MX and m_MY lock a gesture to one axis, and m_movement_condition
     * records the latest direction for Change_Brighness_Volume.
     */
    public boolean m_Start = true;
    public float m_move_x, m_move_y, m_X_RHS, m_X_LFS, m_Y_BTS, m_Y_TPS;
    public boolean m_MY, m_MX;
    /**
     * move_side is Left, Right or empty, fixed at ACTION_DOWN.
     */
    public String m_movement_condition, move_side;
    public float m_down_x;

    /**
     * Applies one step of a vertical drag: the Left side changes brightnessLevel and the window's
     * screenBrightness, the Right side changes volumeLevel and the player volume, each by 1 within
     * 0 to 100. Example: brightness 50 with an upward step gives 51 and screenBrightness 0.51.
     */
    public final void Change_Brighness_Volume() {

        // Null strings are replaced so the equals checks below cannot throw.
        if (m_movement_condition == null) {
            m_movement_condition = "";
        }
        if (move_side == null) {
            move_side = "";
        }
        if (move_side.equals("Left")) {
            // bắt buộc ko dính dấp gì tới controller
            playerView.hideController();
            playerView.setUseController(false);
            RelBright.setVisibility(View.VISIBLE);
            if (m_movement_condition.equals("M_Y_Down")) {
                // At 0 a downward step does nothing, so the level never drops below 0; the upward
                // branch stops at 100 the same way.
                if (brightnessLevel > 0) {
                    brightnessLevel = brightnessLevel - 1;
                    TxtRelBright.setText("" + brightnessLevel);
                    lpa.screenBrightness = brightnessLevel / 100.0F;
                    getWindow().setAttributes(lpa);
                }
            } else if (m_movement_condition.equals("M_Y_Up")) {
                if (brightnessLevel < 100) {
                    brightnessLevel = brightnessLevel + 1;
                    TxtRelBright.setText("" + brightnessLevel);
                    lpa.screenBrightness = brightnessLevel / 100.0F;
                    getWindow().setAttributes(lpa);
                }
            }
        } else if (move_side.equals("Right")) {
            // bắt buộc ko dính dấp gì tới controller
            playerView.hideController();
            playerView.setUseController(false);
            RelSound.setVisibility(View.VISIBLE);
            // Volume is applied to the player as level / 100, so 37 gives 0.37.
            if (m_movement_condition.equals("M_Y_Down")) {
                if (volumeLevel > 0) {
                    volumeLevel = volumeLevel - 1;
                    TxtRelSound.setText("" + volumeLevel);
                    float videoVolume = volumeLevel / 100.0F;
                    player.setVolume(videoVolume);
                    playerView.setPlayer(player);
                }
            } else if (m_movement_condition.equals("M_Y_Up")) {
                if (volumeLevel < 100) {
                    volumeLevel = volumeLevel + 1;
                    TxtRelSound.setText("" + volumeLevel);
                    float videoVolume = volumeLevel / 100.0F;
                    player.setVolume(videoVolume);
                    playerView.setPlayer(player);
                }
            }
        }
        // Both seek bars are synced on every call, including calls with no side, so they follow
        // gesture changes.
        if (brightnessSeekBar != null) brightnessSeekBar.setProgress(brightnessLevel);
        if (volumeSeekBar != null) volumeSeekBar.setProgress(volumeLevel);

    }

    /**
     * Toggles play-when-ready and swaps the play button icon to match: paused shows the play icon,
     * playing shows the pause icon.
     */
    public void play(View view) {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            ((ImageView) playerView.findViewById(R.id.btn_play)).setImageResource(R.drawable.ic_play);
        } else {
            player.setPlayWhenReady(true);
            ((ImageView) playerView.findViewById(R.id.btn_play)).setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Jumps ten seconds back from getCurrentPosition.
     */
    public void rewind(View view) {
        player.seekTo(player.getCurrentPosition() - 10000L);
    }

    /**
     * Levels on a 0 to 100 scale, divided by 100 when applied to the player volume and the window
     * brightness.
     */
    public int brightnessLevel;
    public int volumeLevel;
    /**
     * Window attributes read in onCreate; they must be set before Change_Brighness_Volume runs.
     */
    public WindowManager.LayoutParams lpa;

    /**
     * Flips between landscape and portrait, stores the new choice as PORTRAIT for the next
     * onCreate, then remeasures h, w and centerW for the gesture code. Any other orientation value
     * leaves the setting alone.
     */
    public void screenRotate(View view) {

        int currentOrientation = getResources().getConfiguration().orientation;

        switch (currentOrientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                prefsEditor.putBoolean("PORTRAIT", true);
                prefsEditor.apply();
                setRequestedOrientation(1);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                prefsEditor.putBoolean("PORTRAIT", false);
                prefsEditor.apply();
                setRequestedOrientation(0);
                break;
            default:
                break;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        h = displayMetrics.heightPixels;
        w = displayMetrics.widthPixels;
        centerW = w / 2;
        Log.d("fdosfids", "Size_H: " + h + " -- Size_W: " + w);
    }

    /**
     * Same toggle as audio, for the subtitle panel and subtitleTracks.
     */
    public void subtitle(View view) {
        // 3 = trạng thái sẵn sàng phát
        if (player.getPlaybackState() == 3 && subtitleTracks.size() > 1) {
            if (findViewById(R.id.layout_subtitles).getVisibility() == View.VISIBLE) {
                findViewById(R.id.layout_subtitles).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_subtitles).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Base subtitle size in sp; subtitle_size is an offset from it that starts at 0.
     */
    private static final int FIRST_SIZE = 20;
    public float subtitle_size;


    /**
     * Raises the offset by 1 and applies FIRST_SIZE plus the offset in sp as a fixed pixel size.
     * Example: after two calls the size is 22 sp, which at a scaled density of 2 is 44 px.
     */
    public void sizeEnlarge(View view) {
        subtitle_size = subtitle_size + 1;
        SubtitleView subtitleView = playerView.getSubtitleView();
        float newSubtitleTextSize = FIRST_SIZE + subtitle_size;
        Context context = subtitleView.getContext();
        Resources resources;
        // Uses system resources when the view has no context.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float subtitle_size2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, newSubtitleTextSize, metrics);
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, subtitle_size2);
    }

    /**
     * Lowers the offset by 1 with the same conversion; one call from the start gives 19 sp.
     */
    public void sizeReduce(View view) {
        subtitle_size = subtitle_size - 1;
        SubtitleView subtitleView = playerView.getSubtitleView();
        float newSubtitleTextSize = FIRST_SIZE + subtitle_size;
        Context context = subtitleView.getContext();
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float subtitle_size2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, newSubtitleTextSize, metrics);
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, subtitle_size2);
    }

    /**
     * Saves the position only when both the movie type and the link id are non-empty, marks the
     * help overlay as seen and posts VideoFinishTask mode 0 after 500 ms; otherwise the activity
     * finishes at once.
     */
    public final void saveAndExit() {
        if (movieType == null) {
            movieType = "";
        }
        if (linkId == null) {
            linkId = "";
        }
        if (!movieType.equals("") && !linkId.equals("")) {
            // The position is stored as a decimal string in milliseconds, the form onCreate parses
            // with Long.parseLong.
            long tempTime = player.getCurrentPosition();
            SharedPreferences tempMoviePrefs = moviePrefs;
            String id = linkId.toString();
            String value = "" + tempTime;
            if (id == null) id = "";
            if (id.length() > 0) {
                SharedPreferences.Editor editor = tempMoviePrefs.edit();
                editor.putString(id, value);
                editor.apply();
            }
            // Writing "F" hides the help overlay on later openings.
            AppUtils.savePreference(appPrefs, "FirstShowHelp", "F");
            Handler handler = new Handler();
            handler.postDelayed(new VideoFinishTask(this, 0), 500);
        } else {
            finish();
        }
    }


}
