/*
 * Packs several unrelated roles into one class: the integer passed to, or fixed by, a constructor
 * selects the variant, and the two untyped slots primary and secondary hold that variant's state.
 * Id 5 drives an Android MediaPlayer kept in secondary for the wrapped player in primary, and the
 * playback methods all delegate to it. Id 20 is a grouped linked map: a circular doubly linked
 * list of buckets behind a head entry in primary, indexed by a key-to-bucket HashMap in secondary,
 * which putInBucket, takeFromBucket, removeLeastRecent and toString keep in step. Other ids handle
 * RTSP responses, cache SoundPools, forward camera session callbacks or adapt loaders and parsers.
 * Each method casts the slots to the types its own variant stored, so calling it on another
 * variant fails with a ClassCastException.
 */
package app.media2;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.media3.transformer.EditedMediaItem;

import io.flutter.plugin.common.EventChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation whose behaviour is selected by {@link #classId}; {@link #primary} and
 * {@link #secondary} hold the state of the selected variant.
 */
public class MediaPlayerWrapper implements LoaderFactory, EventChannel.StreamHandler, playback.PlayerBackend, loading.ResponseParser, futures.ResultCallback, extractor.TrackSink, com.bumptech.glide.load.data.d_2, di.Provider {
    public static reporting.Reporter sharedInstance;
    /**
     * Fixed at construction; methods that serve more than one variant switch on it.
     */
    public final int classId;
    public Object primary;
    public Object secondary;

    /**
     * Ids 17, 18 and 20 build their own slot contents; any other id fills primary and secondary
     * with the two camera quirks looked up in the quirk registry.
     */
    public MediaPlayerWrapper(int i) {
        this.classId = i;
        switch (i) {
            case 17:
                this.primary = new camera.SessionStub();
                this.secondary = com.bumptech.glide.d_2.f(CollectionsKt.emptyList());
                return;
            // The session holder's state starts from an empty list, and the nested id 17 wrapper
            // supplies a fresh session stub of its own.
            case 18: {
                camera.SessionHolder holder = new camera.SessionHolder();
                holder.state = com.bumptech.glide.d_2.f(CollectionsKt.emptyList());
                this.primary = holder;
                this.secondary = new MediaPlayerWrapper(17);
                return;
            }
            case 20:
                // Head of the circular bucket list and the key-to-bucket index.
                this.primary = new pool.BucketEntry(null);
                this.secondary = new HashMap<>();
                return;
            default:
                this.primary = (ImageCaptureFailedForSpecificCombinationQuirk) quirks.QuirkRegistry.INSTANCE.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = (PreviewGreenTintQuirk) quirks.QuirkRegistry.INSTANCE.get(PreviewGreenTintQuirk.class);
                return;
        }
    }

    /**
     * Unlike the three-argument constructor, this stores the first object in secondary and the
     * second in primary; the boolean is ignored.
     */
    public MediaPlayerWrapper(int i, Object obj, Object obj2, boolean z) {
        this.classId = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Both slots stay null until a method assigns them; the boolean only distinguishes this
     * signature.
     */
    public MediaPlayerWrapper(int i, boolean z) {
        this.classId = i;
    }

    /**
     * Creates the MediaPlayer that every playback method drives, routes its prepared, completion,
     * seek and error events back to the wrapped player, and applies the player's audio attributes
     * before any source is set.
     */
    public MediaPlayerWrapper(playback.WrappedPlayer wrappedPlayer) {
        this.classId = 5;
        this.primary = wrappedPlayer;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new playback.PreparedListener(wrappedPlayer));
        mediaPlayer.setOnCompletionListener(new playback.CompletionListener(wrappedPlayer));
        mediaPlayer.setOnSeekCompleteListener(new playback.SeekCompleteListener(wrappedPlayer));
        mediaPlayer.setOnErrorListener(new playback.ErrorListener(wrappedPlayer));
        mediaPlayer.setOnBufferingUpdateListener(new playback.BufferingListener());
        mediaPlayer.setAudioAttributes(wrappedPlayer.audioContext.toAttributes());
        this.secondary = mediaPlayer;
    }

    /**
     * Installs on the endpoint a handler adapter that wraps this instance, so the endpoint's
     * handler reaches this wrapper.
     */
    public MediaPlayerWrapper(bridge.Registrar registrar, plugin.MethodEndpoint endpoint) {
        this.classId = 2;
        this.primary = registrar;
        this.secondary = endpoint;
        endpoint.handler = new bridge.HandlerAdapter(0, this);
    }

    public MediaPlayerWrapper(int i, Object obj, Object obj2) {
        this.classId = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Starts an empty map from audio attributes to SoundPool holders, which ensureSoundPool fills
     * lazily.
     */
    public MediaPlayerWrapper(audio.AudioLogger logger) {
        this.classId = 6;
        this.primary = logger;
        this.secondary = new HashMap<>();
    }

    /**
     * Registers itself as the stream handler, so onListen and onCancel later fill or clear the
     * sink slot.
     */
    public MediaPlayerWrapper(EventChannel eventStream) {
        this.classId = 3;
        this.primary = eventStream;
        eventStream.setStreamHandler(this);
    }

    /**
     * Keeps the client in secondary and a handler made by Util.createHandler in primary.
     */
    public MediaPlayerWrapper(rtsp.RtspClient client) {
        this.classId = 11;
        this.secondary = client;
        this.primary = util.Util.createHandler(null);
    }

    public MediaPlayerWrapper(api.ApiHost host) {
        this.classId = 16;
        this.primary = host;
        this.secondary = new HashMap<>();
    }

    /**
     * Id 3 stores the sink in secondary because primary already holds the channel; every other id
     * stores it in primary.
     */
    @Override
    public void onListen(Object obj, EventChannel.EventSink target) {
        switch (this.classId) {
            case 3:
                this.secondary = target;
                return;
            default:
                this.primary = target;
                return;
        }
    }

    /**
     * Clears the same slot that onListen filled, so later sends see no sink after the listener
     * cancels.
     */
    @Override
    public void onCancel(Object obj) {
        switch (this.classId) {
            case 3:
                this.secondary = null;
                return;
            default:
                this.primary = null;
                return;
        }
    }

    /**
     * Id 0 builds a player loader from the context in primary and the source factory in secondary;
     * other ids send still images to a frame loader over the frame source in secondary and
     * delegate every other item to the loader factory in primary.
     */
    @Override
    public Loader create(EditedMediaItem item, Looper looper, LoaderListener listener, config.LoaderConfig loaderConfig) {
        switch (this.classId) {
            case 0:
                return new PlayerLoader((Context) this.primary, item, listener, (datasource.SourceFactory) this.secondary, loaderConfig.sessionId);
            default:
                return EditedMediaItem.isStill(item.a) ? new FrameLoader((FrameSource) this.secondary, item.frameSettings) : ((LoaderFactory) this.primary).create(item, looper, listener, loaderConfig);
        }
    }

    /**
     * Each call builds a new scheduler from two fresh producers (20 and 19), the default schedule,
     * the event store resolved from the provider in primary, and the provider in secondary passed
     * on unresolved.
     */
    @Override
    public Object get() {
        return new scheduling.Scheduler(new engine.Producer(20), new engine.Producer(19), scheduling.Schedule.DEFAULT, (scheduling.EventStore) ((di.Provider) this.primary).get(), (di.Provider) this.secondary);
    }

    /**
     * Ignores both arguments and returns the same sample buffer from primary for every track.
     */
    @Override
    public extractor.TrackWriter getVideoSink(int i, int i2) {
        return (chunk.SampleBuffer) this.primary;
    }

    @Override
    public void pause() {
        ((MediaPlayer) this.secondary).pause();
    }

    /**
     * Hands a ready output surface to the GL processor held in secondary; if a release has already
     * been requested, the surface is closed at once rather than handed to a processor that is
     * going away.
     */
    @Override
    public void onSuccess(Object obj) {
        gl.OutputSurface surface = (gl.OutputSurface) obj;
        // Fails fast with a NullPointerException on a null surface.
        surface.getClass();
        gl.GlSurfaceProcessor processor = (gl.GlSurfaceProcessor) ((wrap.Holder) this.secondary).target;
        if (processor.releaseRequested.get()) {
            surface.close();
        } else {
            app.tasks.DispatchRunnable task = new app.tasks.DispatchRunnable(22, processor, surface);
            Objects.requireNonNull(surface);
            // The dispatch task carries the processor and surface; the second runnable, built
            // around the surface, goes to executeSafely together with it.
            processor.executeSafely(task, new actions.ActionRunnable(7, surface));
        }
    }

    /**
     * Preparation is asynchronous; completion arrives through the prepared listener installed in
     * the constructor.
     */
    @Override
    public void prepare() {
        ((MediaPlayer) this.secondary).prepareAsync();
    }

    @Override
    public void setLooping(boolean looping) {
        ((MediaPlayer) this.secondary).setLooping(looping);
    }

    /**
     * The target bits come from the output config in primary.
     */
    @Override
    public void onSurfaceFailed(Throwable th) {
        int targets = ((processing.OutputConfig) this.primary).targets;
        // A cancelled surface request for target 2 is logged only at debug level; any other
        // failure is logged as a warning with the target's name and the throwable.
        if (targets == 2 && th instanceof CancellationException) {
            app.core.Preconditions.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
            return;
        }
        app.core.Preconditions.warnWithError("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(naming.TargetNames.describe(targets)), th);
    }

    /**
     * Reports a fetch failure to the loader's callback, but only while the request in primary is
     * still the loader's active load.
     */
    @Override
    public void f(Exception exc) {
        engine.SourceLoader loader = (engine.SourceLoader) this.secondary;
        model.LoadRequest request = (model.LoadRequest) this.primary;
        model.LoadRequest active = loader.activeLoad;
        // Identity comparison: a failure from a request that has since been replaced is dropped
        // silently.
        if (active != null && active == request) {
            engine.DecodeTask callback = loader.callback;
            keys.Key originalKey = loader.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = request.fetcher;
            callback.onFetchFailed(originalKey, exc, fetcher, fetcher.c());
        }
    }

    @Override
    public void seekTo(int position) {
        ((MediaPlayer) this.secondary).seekTo(position);
    }

    /**
     * MediaPlayer reports -1 when no duration is available; that is mapped to null, which
     * isLiveStream treats as live.
     */
    @Override
    public Integer getDuration() {
        Integer duration = ((MediaPlayer) this.secondary).getDuration();
        return duration.intValue() == -1 ? null : duration;
    }

    /**
     * Parses with the parser in primary; when secondary holds a non-empty list the manifest is
     * copied with that list, while a null or empty list returns the parsed manifest unchanged.
     */
    @Override
    public Object parse(Uri uri, datasource.SourceStream stream) throws IOException {
        manifest.Manifest parsed = (manifest.Manifest) ((loading.ResponseParser) this.primary).parse(uri, stream);
        List list = (List) this.secondary;
        return (list != null && !list.isEmpty()) ? (manifest.Manifest) parsed.copy(list) : parsed;
    }

    @Override
    public void setVolume(float left, float right) {
        ((MediaPlayer) this.secondary).setVolume(left, right);
    }

    /**
     * Resets first, because MediaPlayer only accepts a new data source in its idle state; the
     * audio source then applies itself to the player.
     */
    @Override
    public void setSource(source.AudioSource audioSource) {
        audioSource.getClass();
        reset();
        audioSource.applyTo((MediaPlayer) this.secondary);
    }

    /**
     * Receives fetched data and acts only while the request in primary is still the loader's
     * active load.
     */
    @Override
    public void l(Object obj) {
        engine.SourceLoader loader = (engine.SourceLoader) this.secondary;
        model.LoadRequest request = (model.LoadRequest) this.primary;
        model.LoadRequest active = loader.activeLoad;
        if (active != null && active == request) {
            engine.CacheStrategy strategy = loader.helper.cacheStrategy;
            // Data is kept for caching only when it is non-null and the strategy accepts the
            // fetcher's data source; otherwise it goes straight to the callback.
            if (obj != null && strategy.isDataCacheable(request.fetcher.c())) {
                // Keep the data and reschedule the job so it gets written to the cache.
                loader.cachedData = obj;
                engine.DecodeTask callback = loader.callback;
                // Records why the decode task is being run again before it is resubmitted.
                callback.runReason = 2;
                engine.LoadJob job = callback.job;
                (job.useAnimationPool ? job.animationExecutor : job.sourceExecutor).execute(callback);
                return;
            }
            // Uncached path: the data is delivered with the request's source key and the loader's
            // original key.
            engine.DecodeTask callback = loader.callback;
            keys.Key sourceKey = request.sourceKey;
            com.bumptech.glide.load.data.e_2 fetcher = request.fetcher;
            callback.onFetchReady(sourceKey, obj, fetcher, fetcher.c(), loader.originalKey);
        }
    }

    /**
     * A null duration (reported as -1) or a zero duration counts as a live stream.
     */
    @Override
    public boolean isLiveStream() {
        Integer duration = getDuration();
        return duration == null || duration.intValue() == 0;
    }

    /**
     * Copies the current playback params and changes only the speed, so the other params set on
     * the player are kept.
     */
    @Override
    public void setRate(float rate) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.secondary;
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(rate));
    }

    @Override
    public Integer getCurrentPosition() {
        return Integer.valueOf(((MediaPlayer) this.secondary).getCurrentPosition());
    }

    /**
     * Reapplies the audio attributes on every call; the wake mode is set only when the context
     * asks the player to stay awake.
     */
    @Override
    public void updateContext(audio.AudioContext audioContext) {
        MediaPlayer mediaPlayer = (MediaPlayer) this.secondary;
        mediaPlayer.getClass();
        mediaPlayer.setAudioAttributes(audioContext.toAttributes());
        if (!audioContext.stayAwake) {
            return;
        }
        // Uses the application context so the wake lock is not tied to a shorter-lived context.
        Context context = ((playback.WrappedPlayer) this.primary).owner.context;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            mediaPlayer.setWakeMode(applicationContext, 1);
            return;
        }
        // The owner's context property was never initialised, so this raises the
        // uninitialised-property error.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Keeps one SoundPool for each distinct set of audio attributes, created on first use with at
     * most 32 streams; later calls with equal attributes reuse the stored holder.
     */
    public void ensureSoundPool(audio.AudioContext audioContext) {
        AudioAttributes attributes = audioContext.toAttributes();
        HashMap pools = (HashMap) this.secondary;
        if (!pools.containsKey(attributes)) {
            SoundPool soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(32).build();
            ((audio.AudioLogger) this.primary).info("Create SoundPool with " + attributes);
            playback.SoundPoolHolder holder = new playback.SoundPoolHolder(Objects.requireNonNull(soundPool));
            // The load-complete listener gets both this wrapper and the new holder so it can route
            // load events back.
            soundPool.setOnLoadCompleteListener(new playback.LoadCompleteListener(this, holder));
            pools.put(attributes, holder);
        }
    }

    /**
     * Looks up or creates the bucket for the key, marks it most recently used by moving it right
     * after the head, and pops its last value. For example, a bucket holding [a, b] returns b and
     * keeps [a]; a key seen for the first time gets an empty bucket that stays linked and returns
     * null.
     */
    public Object takeFromBucket(pool.PoolKey key) {
        HashMap buckets = (HashMap) this.secondary;
        pool.BucketEntry entry = (pool.BucketEntry) buckets.get(key);
        if (entry == null) {
            entry = new pool.BucketEntry(key);
            buckets.put(key, entry);
        } else {
            // The map already holds an equal key, so the passed-in key is handed back through
            // offer.
            key.offer();
        }
        // Unlink the entry and move it to the front, right after the head.
        pool.BucketEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        // The head is the sentinel: head.next is the most recently used bucket and head.prev the
        // least recently used.
        entry.prev = (pool.BucketEntry) this.primary;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        // A bucket whose list was never created counts as empty.
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            ArrayList values2 = entry.values;
            return values2.remove(size - 1);
        }
        return null;
    }

    /**
     * Resets before releasing the native player.
     */
    @Override
    public void release() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.secondary;
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    @Override
    public void reset() {
        ((MediaPlayer) this.secondary).reset();
    }

    /**
     * Tells every registered state callback that the session stub in primary was closed; the
     * string is only checked for null.
     */
    public void notifyClosed(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((callbacks.CallbackList) this.secondary).items) {
            callback.onClosed((camera.SessionStub) this.primary);
        }
    }

    /**
     * Starts playback by applying the wrapped player's rate, because setting a nonzero speed
     * through playback params also starts a prepared MediaPlayer.
     */
    @Override
    public void start() {
        setRate(((playback.WrappedPlayer) this.primary).rate);
    }

    @Override
    public void stop() {
        ((MediaPlayer) this.secondary).stop();
    }

    /**
     * Forwards a configuration failure to each registered callback with the session stub in
     * primary.
     */
    public void notifyConfigureFailed(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((callbacks.CallbackList) this.secondary).items) {
            callback.onConfigureFailed((camera.SessionStub) this.primary);
        }
    }

    /**
     * Only the grouped map (id 20) has a custom form. It lists buckets from most to least recently
     * used as key and value count, for example GroupedLinkedMap( {k1:2}, {k2:0} ), and an empty
     * map gives GroupedLinkedMap(  ).
     */
    @Override
    public String toString() {
        if (this.classId != 20) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        pool.BucketEntry head = (pool.BucketEntry) this.primary;
        boolean z = false;
        for (pool.BucketEntry entry = head.next; !entry.equals(head); entry = entry.next) {
            z = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            ArrayList arrayList = entry.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
        }
        // Drops the trailing ", " after the last bucket; it is skipped when there were no buckets.
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public void notifyConfigured(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((callbacks.CallbackList) this.secondary).items) {
            callback.onConfigured((camera.SessionStub) this.primary);
        }
    }

    /**
     * Handles a DESCRIBE reply: the session description sits in response.secondary and the headers
     * in response.primary. Tracks with a supported encoding are collected, a loader is started for
     * each, the timeline is updated from the session range and the client is marked prepared. A
     * bad range or no playable track is reported to the error listener and stops the setup.
     */
    public void handleDescribeResponse(MediaPlayerWrapper response) {
        rtsp.RtspClient client = (rtsp.RtspClient) this.secondary;
        // Stays the default when the description has no range attribute.
        rtsp.RtspRange range = rtsp.RtspRange.DEFAULT;
        String rangeValue = (String) ((rtsp.SessionDescription) response.secondary).attributes.get("range");
        if (rangeValue != null) {
            try {
                range = rtsp.RtspRange.parse(rangeValue);
            } catch (media.ParserException e) {
                client.errorListener.onError("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.uri;
        // The track array starts with room for 4 entries and grows as needed.
        immutable.CollectionHelpers.checkNonNegative(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int index = 0;
        int count = 0;
        while (true) {
            collect.ImmutableArrayList descriptions = ((rtsp.SessionDescription) response.secondary).mediaDescriptions;
            if (index >= descriptions.size) {
                break;
            }
            streaming.MediaDescription description = (streaming.MediaDescription) descriptions.get(index);
            String encoding = com.bumptech.glide.d_2.L(description.rtpMap.encoding);
            encoding.getClass();
            // Only descriptions with a supported encoding become playable tracks.
            switch (encoding) {
                case "MPEG4-GENERIC":
                case "L8":
                case "AC3":
                case "AMR":
                case "L16":
                case "VP8":
                case "VP9":
                case "H264":
                case "H265":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "MP4A-LATM":
                case "AMR-WB":
                case "MP4V-ES":
                case "H263-1998":
                case "H263-2000": {
                    streaming.TrackInfo track = new streaming.TrackInfo((rtsp.RtspHeaders) response.primary, description, uri);
                    int needed = count + 1;
                    // Grows only when the next slot does not fit: with 4 slots filled, needed is
                    // 5, and the array is copied to the larger capacity returned by expand.
                    int capacity = immutable.Capacity.expand(tracks.length, needed);
                    if (capacity > tracks.length) {
                        tracks = Arrays.copyOf(tracks, capacity);
                    }
                    tracks[count] = track;
                    count = needed;
                    break;
                }
                default:
                    break;
            }
            index++;
        }
        // Only the first count slots become the list, so unused capacity is left out.
        collect.ImmutableArrayList trackList = collect.ImmutableList.asList(count, tracks);
        boolean empty = trackList.isEmpty();
        listener.SessionErrorListener listener = client.errorListener;
        if (empty) {
            listener.onError("No playable track.", null);
            return;
        }
        listener.getClass();
        long endMs = range.endMs;
        streaming.StreamPeriod period = (streaming.StreamPeriod) listener.owner;
        // Each loader gets its track's position in the list as its index and is started right away
        // with the track's payload format.
        for (int i = 0; i < trackList.size; i++) {
            streaming.TrackInfo track = (streaming.TrackInfo) trackList.get(i);
            streaming.TrackLoader trackLoader = new streaming.TrackLoader(period, track, i, period.channelFactory);
            period.trackLoaders.add(trackLoader);
            streaming.PayloadFormat payloadFormat = trackLoader.track.payloadFormat;
            listener.SessionErrorListener sessionListener = period.sessionListener;
            trackLoader.task.start(payloadFormat, sessionListener, 0);
        }
        streaming.StreamSource streamSource = (streaming.StreamSource) period.listener.owner;
        // Duration is the range end minus its start, converted by Util.convertTime.
        streamSource.durationUs = util.Util.convertTime(endMs - range.startMs);
        // An end equal to the sentinel means the range is open-ended, so the source is marked live
        // and not seekable.
        streamSource.seekable = !(endMs == -9223372036854775807L);
        streamSource.live = endMs == -9223372036854775807L;
        streamSource.placeholder = false;
        streamSource.refreshTimeline();
        client.prepared = true;
    }

    /**
     * Seek tables are ignored by this sink.
     */
    @Override
    public void setSeekTable(extractor.SeekTable seekTable) {
    }

    /**
     * Requires the client to be in state 2 before moving it to state 1 and clearing its seek flag;
     * a PLAY reply in any other state fails the check.
     */
    public void onPlayResponse() {
        rtsp.RtspClient client = (rtsp.RtspClient) this.secondary;
        check.Checks.checkState(client.state == 2);
        client.state = 1;
        client.seekPending = false;
        long pendingSeekUs = client.pendingSeekPosition;
        // A seek recorded while waiting is issued now, converted from microseconds to
        // milliseconds; the sentinel means no seek is pending.
        if (pendingSeekUs != -9223372036854775807L) {
            client.seekTo(util.Util.usToMs(pendingSeekUs));
        }
    }

    /**
     * Posts the end-of-tracks handling to the period's handler, so it runs on that handler's
     * thread and not on the extractor's.
     */
    @Override
    public void endTracks() {
        streaming.StreamPeriod period = (streaming.StreamPeriod) this.secondary;
        period.handler.post(new streaming.PeriodRunnable(period, 0));
    }

    /**
     * Appends the value to the bucket for the key. A new bucket is linked at the least recently
     * used end, just before the head, and registered in the index; an existing key is handed back
     * through offer.
     */
    public void putInBucket(pool.PoolKey key, Object value) {
        HashMap buckets = (HashMap) this.secondary;
        pool.BucketEntry entry = (pool.BucketEntry) buckets.get(key);
        if (entry == null) {
            entry = new pool.BucketEntry(key);
            entry.prev = entry;
            // Link the new entry at the back, right before the head.
            pool.BucketEntry head = (pool.BucketEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            buckets.put(key, entry);
        } else {
            key.offer();
        }
        // The value list is created on first insert.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Walks from the least recently used bucket toward the head and returns the last value of the
     * first non-empty bucket. Empty buckets met on the way are unlinked, removed from the index
     * and have their key offered back; with buckets [x] (most recent) and [] (least recent) the
     * empty one is dropped and x is returned. An empty map returns null.
     */
    public Object removeLeastRecent() {
        pool.BucketEntry head = (pool.BucketEntry) this.primary;
        for (pool.BucketEntry entry = head.prev; !entry.equals(head); entry = entry.prev) {
            ArrayList values = entry.values;
            Object value = null;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                ArrayList values2 = entry.values;
                value = values2.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // The bucket is empty: unlink it and drop it from the index.
            pool.BucketEntry previous = entry.prev;
            // The unlinked entry keeps its own prev pointer, so the loop can still step to
            // entry.prev after this.
            previous.next = entry.next;
            entry.next.prev = previous;
            ((HashMap) this.secondary).remove(entry.key);
            ((pool.PoolKey) entry.key).offer();
        }
        return null;
    }
}
