/*
 * Runs one of many small deferred actions chosen by an int kind, so a single Runnable type can be
 * posted to handlers, executors or threads. Each case casts target and payload to the types that
 * case expects. Some kinds queue another TaskRunnable: kind 5 posts kind 6 to a handler, and kind
 * 27 starts a thread running kind 28. Other kinds feed player state, analytics, audio routing,
 * media metrics, network-type detection, surfaces and wake locks.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.ui.PlayerView;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.EventListener;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

public final class TaskRunnable implements Runnable {
    /**
     * Kinds 0 to 27 have their own cases. Any other value, including the 28 that kind 27 creates,
     * runs the wake-lock release in the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A payload or target of the wrong type for the kind throws ClassCastException when the
        // case casts it.
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            // The finally block makes onTaskFinished run even when the wrapped runnable throws,
            // and the exception still propagates.
            case 0:
                LinkedTransformationCache linkedTransformationCache = (LinkedTransformationCache) target;
                Runnable runnable = (Runnable) payload;
                try {
                    runnable.run();
                    return;
                } finally {
                    linkedTransformationCache.onTaskFinished();
                }
            // prepare runs outside the lock. enter and the nested task then run while holding
            // taskGuard.lock, so tasks sharing that guard do not overlap.
            case 1:
                GuardedTaskHost guardedTaskHost = (GuardedTaskHost) target;
                TaskRunnable task = (TaskRunnable) payload;
                guardedTaskHost.preparer.prepare();
                TaskGuard taskGuard = guardedTaskHost.guard;
                synchronized (taskGuard.lock) {
                    taskGuard.enter();
                    task.run();
                    return;
                }
            // The static field is written before open, so anything waiting for this condition
            // finds the audio manager already set.
            case 2:
                Context context = (Context) target;
                ConditionVariable conditionVariable = (ConditionVariable) payload;
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                conditionVariable.open();
                return;
            case 3:
                RendererEventDispatcher disabledDispatcher = (RendererEventDispatcher) target;
                DecoderCounters disabledCounters = (DecoderCounters) payload;
                // Acquires the counters' monitor so their latest values are visible here
                synchronized (disabledCounters) {
                }
                AudioState disabledState = disabledDispatcher.listener;
                AnalyticsHub disabledHub = disabledState.player.analytics;
                // The event is stamped with the hub's reading period, and an IndexedAction(18) is
                // passed as the action to run.
                disabledHub.sendEvent(disabledHub.createEventTime(disabledHub.periodTracker.readingPeriod), 1013, new IndexedAction(18));
                return;
            case 4:
                RendererEventDispatcher videoDispatcher = (RendererEventDispatcher) target;
                EventListener eventListener = (EventListener) payload;
                AudioState videoState = videoDispatcher.listener;
                // Registers the payload as a video listener on the player. Kind 24 does the same
                // for audioTargets.
                videoState.player.videoTargets.add(eventListener);
                return;
            // A null routed device ends the task. Otherwise the device is handed to kind 6 on the
            // relay's handler thread.
            case 5:
                RoutingChangeRelay routingChangeRelay = (RoutingChangeRelay) target;
                AudioRouting audioRouting = (AudioRouting) payload;
                AudioDeviceInfo routedDevice = audioRouting.getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) routingChangeRelay.handler).post(new TaskRunnable(routingChangeRelay, routedDevice, 6));
                    return;
                }
                return;
            // Returns without work when there is no routing listener, no capabilities receiver, or
            // the device equals the one stored. A second report of the same device therefore
            // causes no new capabilities query.
            case 6:
                RoutingChangeRelay routingChangeRelay2 = (RoutingChangeRelay) target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) payload;
                AudioRouting.OnRoutingChangedListener routingListener = (AudioRouting.OnRoutingChangedListener) routingChangeRelay2.routingListener;
                if (routingListener != null) {
                    AudioSinkHost audioSinkHost = (AudioSinkHost) ((EventSink) routingChangeRelay2.owner).target;
                    CapabilitiesReceiver capabilitiesReceiver = audioSinkHost.capabilitiesReceiver;
                    if (capabilitiesReceiver == null || audioDeviceInfo.equals(capabilitiesReceiver.routedDevice)) {
                        return;
                    }
                    // The device is stored before the query, so a repeat of it in a later kind 6
                    // task is dropped.
                    capabilitiesReceiver.routedDevice = audioDeviceInfo;
                    Context context2 = capabilitiesReceiver.context;
                    AudioAttributes attributes = capabilitiesReceiver.attributes;
                    // getCapabilities reads the current sticky HDMI plug intent by registering a
                    // null receiver, which may return null; no receiver stays registered.
                    capabilitiesReceiver.onCapabilitiesChanged(AudioCapabilities.getCapabilities(context2, attributes, audioDeviceInfo));
                    return;
                }
                return;
            case 7:
                StateHolder stateHolder = (StateHolder) target;
                // Applies the function to the current state and stores the result, then posts it
                // in a StateUpdateTask of kind 1.
                Object apply = ((Function) payload).apply(stateHolder.state);
                stateHolder.state = apply;
                StateUpdateTask stateUpdateTask = new StateUpdateTask(stateHolder, apply, 1);
                PlayerThreadHandler handlerBridge = stateHolder.owner;
                // Posting happens only while the owner's looper thread is alive. Otherwise the new
                // state is kept but nothing is posted.
                if (handlerBridge.handler.getLooper().getThread().isAlive()) {
                    handlerBridge.post(stateUpdateTask);
                    return;
                }
                return;
            case 8:
                FutureCallbackTask futureCallbackTask = (FutureCallbackTask) target;
                ListenableFuture pendingResult = (ListenableFuture) payload;
                // Delivery is deferred to the callback task's executor as a ResultDelivery
                // wrapping the future and the callback task.
                futureCallbackTask.executor.execute(new ResultDelivery(pendingResult, futureCallbackTask));
                return;
            case 9:
                RendererEventDispatcher sizeBuffer = (RendererEventDispatcher) target;
                VideoSizeInfo videoSizeInfo = (VideoSizeInfo) payload;
                ((VideoSizeRelay) sizeBuffer.handle).listener.onVideoSizeChanged(videoSizeInfo);
                return;
            case 10:
                PlayerImpl player = (PlayerImpl) target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) payload;
                // Updates apply only when acknowledgements reach zero. For example, with 3
                // pending, an update carrying 2 leaves 1 and returns, and the next update carrying
                // 1 brings it to 0 and applies.
                int remainingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = remainingAcks;
                // The discontinuity flag persists across deferred updates, and the reason comes
                // from the latest update that carried one.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    TimelineData newTimeline = ((PlaybackState) update.playbackInfo).timeline;
                    // A change from a non-empty to an empty timeline resets the masking window to
                    // -1 and the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List asList = Arrays.asList(((PlaylistTimelineData) newTimeline).timelines);
                        // Each playlist timeline is assigned to the media holder at the same
                        // index, so the two counts must match.
                        VolleyHelper.checkState(asList.size() == player.mediaHolders.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            ((MediaHolderSnapshot) player.mediaHolders.get(i3)).timeline = (TimelineData) asList.get(i3);
                        }
                    }
                    // Without a reported discontinuity, these defaults (no window, position unset)
                    // are passed through.
                    boolean positionDiscontinuity = true;
                    int windowIndex = -1;
                    long discontinuityPositionUs = C.TIME_UNSET;
                    if (player.pendingDiscontinuity) {
                        PlaybackState newInfo = (PlaybackState) update.playbackInfo;
                        boolean bothEmpty = newInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = newInfo.periodId.equals(player.playbackInfo.periodId);
                        boolean samePosition = newInfo.requestedPositionUs == player.playbackInfo.discontinuityPositionUs;
                        // The discontinuity is dropped when both timelines are empty, or when the
                        // period matches and the requested position equals the previous
                        // discontinuity position.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            windowIndex = player.currentWindowIndex();
                            // For a non-ad period in a non-empty timeline, the position is moved
                            // into window time. For example, a request at 2,000,000 us in a period
                            // offset 500,000 us gives 2,500,000 us.
                            if (!newTimeline.isEmpty() && !newInfo.periodId.isAdAvailable()) {
                                PeriodId periodId = newInfo.periodId;
                                long requestedPositionUs = newInfo.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = newInfo.requestedPositionUs;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // Cleared before updatePlaybackInfo so the next batch of updates starts
                    // without a pending discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, windowIndex, false);
                    return;
                }
                return;
            case 11:
                DecoderStage decoderStage = (DecoderStage) target;
                DecoderBuffer inputBuffer = (DecoderBuffer) payload;
                // The processed output is stored in the stage's atomic reference, which keeps only
                // the latest result.
                decoderStage.pendingOutput.set(decoderStage.process(inputBuffer, decoderStage.outputMode, 0));
                return;
            case 12:
                MetricsReporter metricsReporter = (MetricsReporter) target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) payload;
                // Kinds 12 to 16 each pass one platform media-metrics object to the matching
                // report method of the reporter's session.
                metricsReporter.session.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 13:
                MetricsReporter metricsReporter2 = (MetricsReporter) target;
                NetworkEvent networkEvent = (NetworkEvent) payload;
                metricsReporter2.session.reportNetworkEvent(networkEvent);
                return;
            case 14:
                MetricsReporter metricsReporter3 = (MetricsReporter) target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) payload;
                metricsReporter3.session.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 15:
                MetricsReporter metricsReporter4 = (MetricsReporter) target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) payload;
                metricsReporter4.session.reportPlaybackMetrics(playbackMetrics);
                return;
            case 16:
                MetricsReporter metricsReporter5 = (MetricsReporter) target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) payload;
                metricsReporter5.session.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 17:
                ((Consumer) target).accept((LoadEventListener) payload);
                return;
            case 18:
                NetworkReply networkReply = (NetworkReply) target;
                Context context3 = (Context) payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a receiver for connectivity-change broadcasts, built as
                // ConnectivityReceiver kind 3 bound to this reply.
                context3.registerReceiver(new ConnectivityReceiver(3, networkReply), intentFilter);
                return;
            case 19:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) target;
                Context context4 = (Context) payload;
                NetworkReply networkReply2 = (NetworkReply) connectivityReceiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context4.getSystemService("connectivity");
                // Stays 0 when the connectivity service is missing or reading the active network
                // throws SecurityException.
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    boolean accessDenied = false;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        accessDenied = true;
                    }
                    if (!accessDenied) {
                        // Without a connected active network the type is 1. Otherwise the
                        // connection type picks the value, and types 0, 4 and 5 go one level
                        // further by subtype.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    // For example, subtype 13 gives 5 and subtypes 1 or 2 give 3.
                                    // Any unlisted subtype gives 6.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 gives 9 only from API 29 on, and 0 below
                                            // it.
                                            networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    // Any connection type not listed gives 8. Type 1 gives 2 and
                                    // type 9 gives 7.
                                    networkType = 8;
                                    break;
                            }
                        }
                    }
                }
                // From API 31, a result of 5 is not reported here. A DisplayInfoListener is
                // registered with the reply's executor and removed again at once.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context4.getSystemService("phone");
                        Objects.requireNonNull(telephonyManager);
                        DisplayInfoListener displayInfoListener = new DisplayInfoListener(networkReply2);
                        telephonyManager.registerTelephonyCallback((Executor) networkReply2.callbackExecutor, displayInfoListener);
                        telephonyManager.unregisterTelephonyCallback(displayInfoListener);
                    } catch (RuntimeException unused2) {
                        // A missing telephony service makes requireNonNull throw
                        // NullPointerException, which is caught here with any failed registration,
                        // so 5 is reported as-is.
                        networkReply2.updateNetworkType(5);
                    }
                } else {
                    networkReply2.updateNetworkType(networkType);
                }
                return;
            case 20:
                PlayerView playerView = (PlayerView) target;
                Bitmap bitmap = (Bitmap) payload;
                // PlayerView shows an image output only through private members; its default
                // artwork is the nearest public way to show the bitmap.
                playerView.setDefaultArtwork(new BitmapDrawable(playerView.getResources(), bitmap));
                return;
            case 21:
                ((SessionEventListener) target).onSessionEvent((SessionEvent) payload);
                return;
            case 22:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 23:
                SurfaceTextureOwner textureOwner = (SurfaceTextureOwner) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                int i6 = SurfaceTextureOwner.defaultTag;
                SurfaceTexture surfaceTexture2 = textureOwner.surfaceTexture;
                Surface surface = textureOwner.surface;
                // The new texture and surface are stored and given to every listener's player
                // first. The old texture and surface are released only afterwards, once nothing
                // here still points at them.
                Surface surface2 = new Surface(surfaceTexture);
                textureOwner.surfaceTexture = surfaceTexture;
                textureOwner.surface = surface2;
                for (AudioState surfaceListener : (CopyOnWriteArrayList<AudioState>) textureOwner.listeners) {
                    surfaceListener.player.setVideoSurface(surface2);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 24:
                RendererEventDispatcher audioDispatcher = (RendererEventDispatcher) target;
                EventListener audioListener = (EventListener) payload;
                AudioState audioState = audioDispatcher.listener;
                // Registers the payload as an audio listener on the player, alongside kind 4's
                // video targets.
                audioState.player.audioTargets.add(audioListener);
                return;
            case 25:
                RendererEventDispatcher sizeDispatcher = (RendererEventDispatcher) target;
                VideoSizeInfo videoSizeInfo2 = (VideoSizeInfo) payload;
                AudioState sizeState = sizeDispatcher.listener;
                PlayerImpl player2 = sizeState.player;
                // The size is stored on the player before the event is sent, so listeners reading
                // the player see the new value.
                player2.videoSize = videoSizeInfo2;
                player2.listeners.sendEvent(25, new VideoSizeEvent(videoSizeInfo2));
                return;
            case 26:
                RendererEventDispatcher enabledDispatcher = (RendererEventDispatcher) target;
                DecoderCounters enabledCounters = (DecoderCounters) payload;
                // Acquires the counters' monitor so their latest values are visible here
                synchronized (enabledCounters) {
                }
                AudioState enabledState = enabledDispatcher.listener;
                AnalyticsHub enabledHub = enabledState.player.analytics;
                // One event time is made here and used both to stamp the event and inside the
                // AnalyticsEventTask built with the counters.
                EventTime eventStamp = enabledHub.createEventTime(enabledHub.periodTracker.readingPeriod);
                enabledHub.sendEvent(eventStamp, 1020, new AnalyticsEventTask(eventStamp, enabledCounters, 4));
                return;
            case 27:
                WakeLockController wakeLockController = (WakeLockController) target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
                WakeLockHolder errorListener = wakeLockController.lockHolder;
                // Only when the flag is set does this start a thread named
                // ExoPlayer:WakeLockManager to run kind 28 on the lock holder.
                if (atomicBoolean.get()) {
                    new Thread(new TaskRunnable(errorListener, atomicBoolean, 28), "ExoPlayer:WakeLockManager").start();
                }
                return;
            default:
                WakeLockHolder errorListener2 = (WakeLockHolder) target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) payload;
                // Holding the holder's monitor, the flag is checked again because it may have
                // changed since kind 27 read it. The wake lock is released only if it is still set
                // and a lock exists.
                synchronized (errorListener2) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) errorListener2.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }
}
