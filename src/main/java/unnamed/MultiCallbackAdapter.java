/*
 * Bridges framework and Media3 callbacks into the app's own types. It covers insets applied as
 * padding or fanned out to observers, track candidates built from selector parameters, caption SEI
 * payloads, IME content commits, FLAC time-to-sample mapping, player listener events and cue
 * messages. Each method casts target to the type its case needs, and the object holds no state
 * beyond its two final fields.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves several callback interfaces. kind picks the behaviour and the type that target is cast
 * to, so the two must be passed as a matching pair. The EventTime argument is never used, and
 * the long constructor always sets kind 5.
 */
public final class MultiCallbackAdapter implements WindowInsetsListener, MessageListener, PositionMapper, TrackCandidateFactory, ListenerSet.Event<Object> {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public MultiCallbackAdapter(AnalyticsListener.EventTime eventTime, Object obj, long j) {
        this.kind = 5;
        this.target = obj;
    }

    /**
     * Same effect as the first constructor, without the event time.
     */
    public MultiCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 1 pads the target view; every other kind treats target as an InsetsDispatcher. In both
     * cases the incoming state is returned as given.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat state) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                View paddedView = (View) obj;
                InsetsHolder holder = state.impl;
                Insets insets = holder.getInsetsAt(1);
                Insets insets2 = holder.getInsetsAt(2);
                // Left and right padding are kept. Top padding comes from the insets of type 1 and
                // bottom padding from type 2.
                paddedView.setPadding(paddedView.getPaddingLeft(), insets.top, paddedView.getPaddingRight(), insets2.bottom);
                return state;
            default:
                InsetsDispatcher dispatcher = (InsetsDispatcher) obj;
                ArrayList arrayList = dispatcher.observers;
                InsetsHolder holder2 = state.impl;
                Insets insetsAt = holder2.getInsetsAt(519);
                Insets insetsAt2 = holder2.getInsetsAt(64);
                Insets insetsIgnoringVisibility = holder2.getInsetsIgnoringVisibility(519);
                Insets insetsIgnoringVisibility2 = holder2.getInsetsIgnoringVisibility(64);
                // Each result is the per-side maximum of the two inset types: one for the current
                // insets, one ignoring visibility.
                Insets insetsA = Insets.max(insetsAt, insetsAt2);
                Insets insetsA2 = Insets.max(insetsIgnoringVisibility, insetsIgnoringVisibility2);
                // Observers are told only when either cached value differs, so repeated identical
                // insets cause no callbacks. The cache is updated before the loop, so the
                // dispatcher already holds the new values when observers run.
                if (!insetsA.equals(dispatcher.insets) || !insetsA2.equals(dispatcher.insetsIgnoringVisibility)) {
                    dispatcher.insets = insetsA;
                    dispatcher.insetsIgnoringVisibility = insetsA2;
                    int size = arrayList.size();
                    // Walks the observers from last to first, setting both values on each before
                    // calling its onInsetsChanged.
                    while (true) {
                        size--;
                        if (size < 0) {
                            break;
                        } else {
                            InsetsObserver observer = (InsetsObserver) arrayList.get(size);
                            observer.insets = insetsA;
                            observer.insetsIgnoringVisibility = insetsA2;
                            observer.onInsetsChanged();
                        }
                    }
                }
                return state;
        }
    }

    /**
     * Builds one TrackCandidate per track index in the group, pairing each with the supports entry
     * at the same index. supports therefore needs at least group.length entries. i is passed
     * through unchanged to every candidate.
     */
    @Override
    public final FixedList createCandidates(int i, TrackGroup group, int[] supports) {
        DefaultTrackSelector.Parameters params = (DefaultTrackSelector.Parameters) this.target;
        ListBuilder builder = ReadOnlyList.builder();
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.add(new TrackCandidate(i, group, i2, params, supports[i2]));
        }
        return builder.build();
    }

    /**
     * Kinds 15 and 20 hand the payload to CeaUtil.consume; any other kind uses consumeCcData.
     * Every kind except 15 expects a SeiReader target.
     */
    public final void consumeSei(long j, ParsableByteArray data) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 15:
                CeaUtil.consume(j, data, ((StreamReader) obj).outputs);
                break;
            case 20:
                CeaUtil.consume(j, data, ((SeiReader) obj).outputs);
                break;
            default:
                CeaUtil.consumeCcData(j, data, ((SeiReader) obj).outputs);
                break;
        }
    }

    /**
     * Turns a committed IME content item into a ClipData payload and offers it to the target view.
     * Returns true only when performReceiveContent returns null, meaning the view took all of it.
     */
    public final boolean onCommitContent(CompatWrapper wrapper, int i, Bundle bundle) {
        View receiver = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 or higher with bit 1 of the flags set, read permission is requested first. A
        // failure is logged and the commit is refused with false.
        if (sdk >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoSource) wrapper.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoSource) wrapper.impl).unwrap();
            // The caller's bundle is copied rather than modified, and a null bundle becomes an
            // empty one, before the unwrapped content info is added under the extra key.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle = bundle2;
        }
        ContentInfoSource source = (ContentInfoSource) wrapper.impl;
        ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentBuilder builder;
        // API 31 and up use the CompatWrapper builder, older versions the legacy one. Both get the
        // same clip and source value 2, then the link URI and the extras.
        if (sdk >= 31) {
            builder = new CompatWrapper(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(receiver, builder.build()) == null;
    }

    /**
     * Converts microseconds to a sample index by scaling with the sample rate, then clamps the
     * result to 0..totalSamples-1. For example, 500000 us at 44100 Hz gives 22050, and any time
     * past the end maps to the last sample.
     */
    @Override
    public final long mapTimeUs(long j) {
        FlacStreamMetadata info = (FlacStreamMetadata) this.target;
        return Util.constrainValue(j * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    /**
     * Kinds 3 and 4 update a MetricsCollector: 3 stores the format, and 4 adds the dropped and
     * rendered frame counts to its running totals. Kinds 7 to 11 forward target to the matching
     * Player.Listener callback, with kind 10 taking the metadata from the wrapper's owner. Kinds
     * not named here treat target as a list of cues.
     */
    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                Format format = (Format) obj2;
                ((MetricsCollector) ((AnalyticsCallback) obj)).currentFormat = format;
                return;
            case 4:
                DecoderStats stats = (DecoderStats) obj2;
                MetricsCollector collector = (MetricsCollector) ((AnalyticsCallback) obj);
                collector.droppedFrameCount += stats.droppedFrames;
                collector.renderedFrameCount += stats.renderedFrames;
                return;
            case 5:
                ((AnalyticsCallback) obj).getClass();
                return;
            case 7:
                MediaMetadata mediaInfo = (MediaMetadata) obj2;
                ((Player.Listener) obj).onMediaMetadataChanged(mediaInfo);
                return;
            case 8:
                Tracks tracks = (Tracks) obj2;
                ((Player.Listener) obj).onTracksChanged(tracks);
                return;
            case 9:
                DeviceInfo device = (DeviceInfo) obj2;
                ((Player.Listener) obj).onDeviceInfoChanged(device);
                return;
            case 10:
                PlayerWrapper wrapper = (PlayerWrapper) obj2;
                ((Player.Listener) obj).onMediaMetadataChanged(wrapper.owner.mediaInfo);
                return;
            case 11:
                PlaybackParameters settings = (PlaybackParameters) obj2;
                ((Player.Listener) obj).onPlaybackParametersChanged(settings);
                return;
            default:
                List list = (List) obj2;
                ((Player.Listener) obj).onCues(list);
                return;
        }
    }

    /**
     * Kind 21 encodes the cues with their duration into a CueSample and queues it. Other kinds
     * just add the CuesWithTiming to a ListBuilder.
     */
    @Override
    public final void onMessage(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 21:
                CueSampleQueue queue = (CueSampleQueue) obj2;
                CuesWithTiming timedCues = (CuesWithTiming) obj;
                CueSample sample = new CueSample(timedCues.startTimeUs, new CueEncoder().encode(timedCues.cues, timedCues.durationUs));
                // The sample is always added to pendingSamples first. It is output at once only
                // when no start limit is set or the cues end at or after that limit.
                queue.pendingSamples.add(sample);
                long j = queue.startLimitUs;
                if (j != C.TIME_UNSET && timedCues.endTimeUs < j) {
                    return;
                }
                queue.output(sample);
                break;
            default:
                ListBuilder listBuilder = (ListBuilder) obj2;
                listBuilder.add((CuesWithTiming) obj);
                break;
        }
    }
}
