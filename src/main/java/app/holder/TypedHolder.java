/*
 * A single adapter that implements many unrelated callback interfaces by casting one stored
 * object, value, to whatever type each method needs, with kind picking a branch where a method
 * serves two targets. A caller must pair each method with a holder built around a matching value,
 * or the cast throws ClassCastException. For RTSP, setPeriods creates one loader per track and
 * starts it. onTracksChanged then matches RTP-Info entries to those loaders and settles pending
 * seeks. onLoadError, onLoadCompleted and setPlaybackError fall back to TCP when UDP delivery
 * fails. Other methods forward to a MediaCodec, ContentInfo, builder, or UI object, and several
 * return fixed values.
 */
package app.holder;

import base.BuilderHelper;
import base.ObjectPool;
import base.PlaybackError;

import loader.LoadCallback;

import cancellation.Cancelable;

import checks.KotlinUtils;

import codec.MediaListener;

import ui.host.ComponentHost;

import common.MimeUtils;
import app.common.ParserException;
import common.Track;
import app.common.TrackFormat;

import datasource.DataReader;

import decoder.CryptoData;

import app.collect.HeaderList;
import lists.TrackList;

import manifest.ParsedResult;
import manifest.XmlParser;

import migration.Migration;

import app.util.Messages;

import output.TrackOutput;

import pools.ArrayPool;

import profile.Callback;

import responses.ResponseHandler;

import app.stream.PlaybackRange;
import app.stream.RtpInfoParser;
import app.stream.RtspHeaders;
import rtsp.RtspPeriod;
import rtsp.RtspPlayback;
import rtsp.RtspSession;
import rtsp.RtspTask;
import rtsp.RtspTimeline;
import rtsp.RtspTrackDescription;
import rtsp.RtspTrackInfo;
import rtsp.RtspTrackSource;
import app.stream.RtspUnsupportedException;

import sheet.SheetDialog;
import sheet.SheetInsetsListener;

import source.PlaybackListener;
import source.RtpInfoList;
import source.SpanHelper;
import source.TrackLoadable;

import streams.Manager;
import streams.Pool;
import streams.Renderer;

import app.task.MainTask;

import time.TimeProvider;

import timing.Clock;

import app.auth.ActionRunnable;
import app.auth.AuthCallback;
import app.auth.AuthResponse;
import app.auth.TabsHelper;
import app.auth.TextCallback;

import upstream.LoadErrorAction;
import upstream.Loadable;
import upstream.Loader;
import upstream.SampleQueue;

import util.Assertions;
import app.util.Util;

import update.UpgradeInfo;

import viewcompat.ContentResult;
import viewcompat.ContentSink;
import viewcompat.ContentSource;
import viewcompat.ErrorSink;
import app.database.WindowInsetsWrapper;
import app.database.ViewCompatHelper;

import android.app.Activity;
import android.content.ClipData;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ProgressBar;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.tornerix.android.tv.App;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.io.Serializable;
import java.net.BindException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class TypedHolder implements MediaListener, PlaybackListener, Clock, TimeProvider, LoadCallback, ContentSource, SampleQueue, RtpInfoList, TrackOutput, Loader, AuthCallback, ResponseHandler, Cancelable, Callback, ContentSink, ErrorSink {
    /**
     * Chooses the branch in switch-based methods such as onError, onSuccess, onLoadError and
     * toString, and in the int constructor the starting container; it is public and mutable, so
     * changing it later changes branches without changing value.
     */
    public int kind;
    /**
     * The one delegate every interface method casts and works on; its runtime type has to agree
     * with kind and with the methods that will be called.
     */
    public Object value;

    /**
     * Starts value as an empty container chosen by kind, for example kind 10 gives the
     * LinkedHashMap addMigrations needs and kind 12 the ComponentHost addHeader needs; any kind
     * not listed, 13 included, gets Pool(5).
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                value = new SparseArray<>();
                return;
            case 4:
                value = new ObjectPool(3);
                return;
            case 10:
                value = new LinkedHashMap<>();
                return;
            case 12:
                value = new ComponentHost(23);
                return;
            case 19:
                // The factory failure is rethrown unchecked so this constructor keeps no throws
                // clause; parseXml later relies on this factory in value.
                try {
                    value = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            case 20:
                value = new ConcurrentHashMap<>();
                return;
            case 25:
                value = new ArrayPool(2);
                return;
            default:
                value = new Pool(5);
                return;
        }
    }

    /**
     * Builds a kind-12 header set: User-Agent and CSeq are always added, Session only when
     * non-null; for example ("ua", null, 2) yields two headers with CSeq "2".
     */
    public TypedHolder(String userAgent, String session, int cseq) {
        this(12);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * A null view fails fast with the "rootView" message, and any view that is not a ProgressBar
     * fails the cast; getRoot later returns this same view.
     */
    public static TypedHolder ofRootView(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TypedHolder((ProgressBar) rootView, 26);
    }

    @Override
    public void setLinkUri(Uri uri) {
        // Needs a kind-27 holder, whose value is the ContentInfo.Builder made by the (ClipData,
        // int) constructor.
        BuilderHelper.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public void scheduleRefresh() {
        RtspSession session = (RtspSession) this.value;
        // Posts the task to the session's handler instead of running it here, so the work happens
        // on that handler's thread after this call returns.
        session.handler.post(new RtspTask(session, 1));
    }

    @Override
    public long getCurrentPosition(long position) {
        return 1L;
    }

    @Override
    public long getBufferedPosition(long position, long duration) {
        return 1L;
    }

    @Override
    public void onError(String message) {
        // Kind 22 treats value as an Activity showing a toast; any other kind treats it as a
        // TabsHelper.
        switch (this.kind) {
            case 22:
                Activity activity = (Activity) this.value;
                // No toast once the activity is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                // TextUtils.isEmpty covers both null and "", so either shows the fixed fallback
                // text instead.
                Messages.showToast(!TextUtils.isEmpty(message) ? message : "\u68c0\u6d4b\u66f4\u65b0\u5931\u8d25");
                return;
            default:
                TabsHelper tabsHelper = (TabsHelper) this.value;
                // The refresher is cancelled and enabled cleared before the finishing check, so
                // this cleanup runs even when the host is closing.
                tabsHelper.enabled = false;
                App.cancel((MainTask) tabsHelper.refresher);
                if (!((Activity) tabsHelper.host).isFinishing()) {
                    ((TextCallback) tabsHelper.viewPager).onResult(message);
                    return;
                }
                return;
        }
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException exc, int errorCount) {
        LoadErrorAction loadErrorAction;
        // Kind 13 handles RTSP track loads through an RtspSession; other kinds consult an
        // RtspPlayback and never retry.
        switch (this.kind) {
            case 13:
                RtspTrackSource featureExtractor = (RtspTrackSource) loadable;
                RtspSession session = (RtspSession) this.value;
                // Before preparation completes the error is only recorded as preparationError and
                // the load is not retried.
                if (!session.prepared) {
                    session.preparationError = exc;
                } else if (exc.getCause() instanceof BindException) {
                    // The post-increment compares the old count: bind failures with counts 0, 1
                    // and 2 retry, the fourth gets DONT_RETRY, and that case stores no error.
                    if (session.portBindingRetryCount++ < 3) {
                        loadErrorAction = LoadErrorAction.RETRY;
                        return loadErrorAction;
                    }
                } else {
                    // Any other failure after preparation becomes a PlaybackError carrying the
                    // failing track's URI string.
                    session.playbackException = new PlaybackError(featureExtractor.mediaTrack.uri.toString(), exc);
                }
                loadErrorAction = LoadErrorAction.DONT_RETRY;
                return loadErrorAction;
            default:
                RtspPlayback playback = (RtspPlayback) this.value;
                if (!playback.canceled) {
                    // getClass() throws NullPointerException when errorHandler is null, but only
                    // while the playback is not canceled.
                    playback.errorHandler.getClass();
                }
                return LoadErrorAction.DONT_RETRY;
        }
    }

    @Override
    public void setFlags(int flags) {
        BuilderHelper.setFlags((ContentInfo.Builder) this.value, flags);
    }

    public void addHeader(String name, String value) {
        // Name and value are trimmed, so null for either throws NullPointerException; the name is
        // also canonicalized before being stored in the kind-12 ComponentHost.
        String normalized = RtspHeaders.canonicalName(name.trim());
        String trimmed = value.trim();
        ((ComponentHost) this.value).addMapping(normalized, trimmed);
    }

    public void addHeaders(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            // The limit of 2 splits only at the first colon, so "Range: npt=0:10" gives "Range"
            // and "npt=0:10"; lines without a colon give one part and are skipped.
            String[] parts = list.get(i).split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    public void addMigrations(Migration... migrations) {
        KotlinUtils.checkNotNull(migrations, "migrations");
        // Migrations are grouped by start version, and each group is a TreeMap keyed by end
        // version, so 1->2 and 1->3 share the group for 1 with keys 2 and 3 kept ordered.
        for (Migration migration : migrations) {
            int start = migration.startVersion;
            LinkedHashMap map = (LinkedHashMap) this.value;
            Object existing = map.get(Integer.valueOf(start));
            if (existing == null) {
                existing = new TreeMap();
                map.put(Integer.valueOf(start), existing);
            }
            TreeMap treeMap = (TreeMap) existing;
            int end = migration.endVersion;
            // A second migration with the same start and end only logs a warning and then replaces
            // the first.
            if (treeMap.containsKey(Integer.valueOf(end))) {
                String tag = "ROOM";
                StringBuilder sb = new StringBuilder("Overriding migration ");
                sb.append(treeMap.get(Integer.valueOf(end)));
                sb.append(" with ");
                sb.append(migration);
                Log.w(tag, sb.toString());
            }
            treeMap.put(Integer.valueOf(end), migration);
        }
    }

    public RtspHeaders createSessionCallback() {
        return new RtspHeaders(this);
    }

    public void setPlaybackError(PlaybackError playbackError) {
        // An unsupported-transport error while still on UDP switches to TCP instead of being
        // recorded; on TCP, and for any other error, it is stored as playbackException.
        if (playbackError instanceof RtspUnsupportedException) {
            RtspSession session = (RtspSession) this.value;
            if (!session.usingTcp) {
                RtspSession.retryWithTcp(session);
                return;
            }
        }
        ((RtspSession) this.value).playbackException = playbackError;
    }

    public void onTracksChanged(long rtpTimestamp, HeaderList list) {
        // Collects the path of every RTP-Info URI; a null path fails checkNotNull.
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            String path = ((RtpInfoParser) list.get(i)).uri.getPath();
            Assertions.checkNotNull(path);
            arrayList.add(path);
        }
        RtspSession session = (RtspSession) this.value;
        // Any selected track whose path is missing from RTP-Info means seeking is unsupported; a
        // pending seek is then dropped with notifyDiscontinuity set, which keeps the final block
        // from re-issuing it.
        for (int i2 = 0; i2 < RtspSession.getSelectedTracks(session).size(); i2++) {
            if (!arrayList.contains(((RtspTrackInfo) RtspSession.getSelectedTracks(session).get(i2)).getUri().getPath())) {
                RtspSession.getListener(session).onSeekingUnsupported();
                if (RtspSession.isSeekPending(session)) {
                    session.notifyDiscontinuity = true;
                    RtspSession.clearPendingSeek(session);
                    RtspSession.clearRequestedSeek(session);
                    RtspSession.clearRetrySeek(session);
                }
            }
        }
        // For each RTP-Info entry, finds the first non-canceled loader whose track URI equals the
        // entry's full URI, unlike the path-only check above.
        for (int i3 = 0; i3 < list.size(); i3++) {
            RtpInfoParser playbackInfo = (RtpInfoParser) list.get(i3);
            Uri uri = playbackInfo.uri;
            RtspSession session2 = (RtspSession) this.value;
            int i4 = 0;
            RtspTrackSource sampleStream = null;
            while (true) {
                if (i4 >= session2.loaderWrappers.size()) {
                    break;
                } else if (!((RtspPeriod) session2.loaderWrappers.get(i4)).canceled && ((RtspPeriod) session2.loaderWrappers.get(i4)).trackInfo.getUri().equals(uri)) {
                    sampleStream = ((RtspPeriod) session2.loaderWrappers.get(i4)).trackInfo.loadable;
                    break;
                } else {
                    i4++;
                }
            }
            if (sampleStream != null) {
                long timestamp = playbackInfo.rtpTimestamp;
                sampleStream.setTimestamp(timestamp);
                sampleStream.setSequenceNumber(playbackInfo.sequenceNumber);
                // The loader seeks only when the pending seek still equals the latest request, so
                // a request superseded during the round trip is not applied.
                if (RtspSession.isSeekPending(session2) && RtspSession.getPendingSeekUs(session2) == RtspSession.getRequestedSeekUs(session2)) {
                    sampleStream.seekTo(rtpTimestamp, timestamp);
                }
            }
        }
        RtspSession session3 = (RtspSession) this.value;
        // Settles the pending seek: equal positions clear the request; otherwise a newer one
        // arrived meanwhile, e.g. pending 5,000,000 us and requested 8,000,000 us re-seeks to
        // 8,000,000 us.
        if (RtspSession.isSeekPending(session3)) {
            long pendingSeekUs = RtspSession.getPendingSeekUs(session3);
            long requestedSeekUs = RtspSession.getRequestedSeekUs(session3);
            RtspSession.clearPendingSeek(session3);
            if (pendingSeekUs == requestedSeekUs) {
                RtspSession.clearRequestedSeek(session3);
            } else {
                session3.seekToUs(RtspSession.getRequestedSeekUs(session3));
            }
        } else if (RtspSession.getRetrySeekUs(session3) != -9223372036854775807L) {
            RtspSession session4 = (RtspSession) this.value;
            if (session4.usingTcp) {
                session4.seekToUs(RtspSession.getRetrySeekUs(session4));
                RtspSession.clearRetrySeek(session4);
            }
        }
    }

    public void onPrepared() {
        Manager manager = (Manager) this.value;
        // Counts down outstanding preparations; track groups are gathered only when the count
        // reaches zero or below.
        int i = manager.pendingPrepareCount - 1;
        manager.pendingPrepareCount = i;
        if (i <= 0) {
            Manager current = (Manager) this.value;
            int total = 0;
            // Two passes: the first sizes the array, the second copies groups in renderer order,
            // so renderers with 2 and 1 groups give slots 0-1 and 2.
            for (Renderer renderer : current.renderers) {
                renderer.checkPrepared();
                total += renderer.trackGroups.length;
            }
            Track[] groups = new Track[total];
            int index = 0;
            for (Renderer renderer2 : current.renderers) {
                renderer2.checkPrepared();
                int count = renderer2.trackGroups.length;
                for (int groupIndex = 0; groupIndex < count; groupIndex++) {
                    renderer2.checkPrepared();
                    int next = index + 1;
                    groups[index] = renderer2.trackGroups.get(groupIndex);
                    index = next;
                }
            }
            ((Manager) this.value).trackGroups = new SpanHelper(groups);
            // trackGroups is stored before onPeriodPrepared fires, so the callback can read it.
            Manager owner = (Manager) this.value;
            owner.callback.onPeriodPrepared(owner);
        }
    }

    public void resetState() {
        RtspTimeline timeline = (RtspTimeline) this.value;
        // Marks the window unseekable before refresh publishes the change.
        timeline.seekable = false;
        timeline.refresh();
    }

    public void setError(String message, IOException cause) {
        // The cause is attached only when present; either way the result replaces
        // preparationError.
        IOException error = cause == null ? new IOException(message) : new IOException(message, cause);
        ((RtspSession) this.value).preparationError = error;
    }

    public void setPeriods(PlaybackRange range, TrackList list) {
        for (int i = 0; i < list.size(); i++) {
            RtspSession session = (RtspSession) this.value;
            // Each period receives its list index and is added to loaderWrappers before it starts
            // loading, so list order matches track order; the listener hears about timing only
            // after every period has started.
            RtspPeriod timeline = new RtspPeriod(session, (RtspTrackDescription) list.get(i), i, session.dataChannelFactory);
            ((RtspSession) this.value).loaderWrappers.add(timeline);
            timeline.startLoading();
        }
        RtspSession.getListener((RtspSession) this.value).onTimingRefreshed(range);
    }

    public void updateWindow(PlaybackRange range) {
        long start = range.startTimeMs;
        long end = range.stopTimeMs;
        // Duration is the millisecond span turned into microseconds, e.g. start 0 and stop 10000
        // give 10,000,000; a stop equal to Long.MIN_VALUE + 1 marks a live, unseekable window.
        long duration = Util.msToUs(end - start);
        RtspTimeline timeline = (RtspTimeline) this.value;
        timeline.durationUs = duration;
        timeline.seekable = !(end == -9223372036854775807L);
        timeline.live = end == -9223372036854775807L;
        timeline.placeholder = false;
        timeline.refresh();
    }

    public int getMimeTypeSupport(TrackFormat format) {
        String mimeType = format.mimeType;
        // A null or non-image MIME type gets first argument 0.
        if (mimeType == null || !MimeUtils.isImage(mimeType)) {
            return com.google.android.material.datepicker.f_2.rendererCapabilities(0, 0, 0, 0);
        }
        String type = format.mimeType;
        // The String switch matches by equals: the four common formats get 4, HEIF gets 4 only on
        // SDK 26 or later, and any other image falls through to 1.
        switch (type) {
            case "image/bmp":
            case "image/jpeg":
            case "image/png":
            case "image/webp":
                return com.google.android.material.datepicker.f_2.rendererCapabilities(4, 0, 0, 0);
            case "image/heif":
                if (Util.SDK_INT >= 26) {
                    return com.google.android.material.datepicker.f_2.rendererCapabilities(4, 0, 0, 0);
                }
                break;
        }
        return com.google.android.material.datepicker.f_2.rendererCapabilities(1, 0, 0, 0);
    }

    @Override
    public boolean slideOutView(View child) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
        // A view that cannot be swiped away is left in place, and false is returned.
        if (!swipeDismissBehavior.canSwipeDismissView(child)) {
            return false;
        }
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; swipe direction 0 with RTL, or 1 with
        // LTR, shifts the view left by its width, and every other case shifts it right before it
        // is hidden.
        boolean rtl = child.getLayoutDirection() == 1;
        int direction = swipeDismissBehavior.swipeDirection;
        ViewCompatHelper.offsetLeftAndRight(child, (direction == 0 && rtl) || (direction == 1 && !rtl) ? -child.getWidth() : child.getWidth());
        child.setAlpha(0.0f);
        return true;
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.value).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.value).setParameters(bundle);
    }

    @Override
    public long getOffset(long timeUs) {
        return 0L;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.value).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void flush() {
    }

    @Override
    public long getRemaining(long timeUs, long durationUs) {
        return 0L;
    }

    @Override
    public View getRoot() {
        return (ProgressBar) this.value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public ContentResult buildCompat() {
        // Builds the ContentInfo from the kind-27 builder and wraps it in a kind-28 holder, the
        // kind getContentInfo, getFlags and toString expect.
        return new ContentResult(new TypedHolder(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void reportInstallResult(int code, Serializable extra) {
        String str;
        // Codes are mapped to labels; 9 and any unknown code get an empty label.
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with extra cast to Throwable, so extra must then
        // be a Throwable or null; other codes log at debug level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) extra);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    @Override
    public Object parseXml(Uri sourceUri, DataReader dataReader) throws ParserException {
        String uriString;
        try {
            // A fresh parser is made from the shared factory on each call, and the null encoding
            // lets the parser detect the encoding from the stream.
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.value).newPullParser();
            newPullParser.setInput(dataReader, null);
            uriString = sourceUri.toString();
            Object result = (ParsedResult) new XmlParser(uriString).parse(newPullParser);
            return result;
        } catch (XmlPullParserException e) {
            // Pull-parser failures are rethrown as ParserException with no message.
            throw ParserException.create(null, e);
        }
    }

    @Override
    public long getDurationUs(long positionUs, long durationUs) {
        return durationUs;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // Only kind 13 reacts; other kinds ignore completion.
        switch (this.kind) {
            case 13:
                RtspTrackSource featureExtractor = (RtspTrackSource) loadable;
                RtspSession session = (RtspSession) this.value;
                // A load that ended with nothing buffered switches the session to TCP unless it
                // already uses TCP; either way no period is cancelled here.
                if (session.getBufferedPositionUs() == 0) {
                    if (!session.usingTcp) {
                        RtspSession.retryWithTcp(session);
                        return;
                    }
                    return;
                }
                // Cancels only the first period whose track loadable is the one that completed,
                // then sets the client state.
                for (int i = 0; i < session.loaderWrappers.size(); i++) {
                    RtspPeriod timeline = (RtspPeriod) session.loaderWrappers.get(i);
                    if (timeline.trackInfo.loadable == featureExtractor) {
                        timeline.cancelLoad();
                        break;
                    }
                }
                session.client.state = 1;
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public void setExtras(Bundle bundle) {
        BuilderHelper.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 22 handles an update check on an Activity; other kinds treat value as a TabsHelper.
        switch (this.kind) {
            case 22:
                AuthResponse response = (AuthResponse) result;
                Activity activity = (Activity) this.value;
                if (activity.isFinishing()) {
                    return;
                }
                UpgradeInfo versionInfo = response.upgrade;
                // A missing upgrade entry is replaced by UpgradeInfo(1) so the check below always
                // gets an object.
                if (versionInfo == null) {
                    versionInfo = new UpgradeInfo(1);
                }
                // If d.shouldUpgrade returns true a dialog is shown; otherwise a toast with fixed
                // text.
                if (com.bumptech.glide.d.shouldUpgrade(versionInfo)) {
                    com.bumptech.glide.d.showUpgradeDialog(activity, versionInfo, new ActionRunnable(0));
                    return;
                } else {
                    Messages.showToast("\u5df2\u662f\u6700\u65b0\u7248\u672c");
                    return;
                }
            default:
                TabsHelper tabsHelper = (TabsHelper) this.value;
                // enabled is cleared before the finishing check, and the refresher is posted only
                // while the host activity is alive.
                tabsHelper.enabled = false;
                if (((Activity) tabsHelper.host).isFinishing()) {
                    return;
                }
                App.post((MainTask) tabsHelper.refresher, com.bumptech.glide.c_2.B());
                return;
        }
    }

    @Override
    public long getAdjustedTime(long timeUs, long durationUs) {
        return 0L;
    }

    @Override
    public void waitUntilIdle() {
    }

    @Override
    public long getTimeUnset(long timeUs, long durationUs) {
        // Long.MIN_VALUE + 1, the sentinel that updateWindow and onTracksChanged compare against.
        return -9223372036854775807L;
    }

    @Override
    public PeriodHolder getPeriodHolder(long timeUs) {
        return (PeriodHolder) this.value;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public String toString() {
        // Only kind 28 wraps its ContentInfo in the text; other kinds use Object's default text.
        switch (this.kind) {
            case 28:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insetsHolder) {
        // Kind 11 updates an AppBarLayout; other kinds rebuild a SheetDialog's insets listener;
        // both return the insets unchanged.
        switch (this.kind) {
            case 11:
                AppBarLayout appBarLayout = (AppBarLayout) this.value;
                WindowInsetsWrapper applied = null;
                // Insets are kept only when the bar fits system windows; otherwise null is
                // compared and stored.
                if (appBarLayout.getFitsSystemWindows()) {
                    applied = insetsHolder;
                }
                // Objects.equals handles null on both sides, so layout is redone only when the
                // stored insets actually change.
                if (!Objects.equals(appBarLayout.lastInsets, applied)) {
                    appBarLayout.lastInsets = applied;
                    // Drawing stays skipped unless there is a status bar foreground and a positive
                    // top inset.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insetsHolder;
            default:
                SheetDialog sheetDialog = (SheetDialog) this.value;
                SheetInsetsListener sheetInsetsListener = sheetDialog.insetsListener;
                if (sheetInsetsListener != null) {
                    // The previous listener is removed first so the behavior never keeps a stale
                    // one for old insets.
                    sheetDialog.behavior.callbacks.remove(sheetInsetsListener);
                }
                SheetInsetsListener sheetInsetsListener2 = new SheetInsetsListener(sheetDialog.container, insetsHolder);
                sheetDialog.insetsListener = sheetInsetsListener2;
                sheetInsetsListener2.attach(sheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
                SheetInsetsListener sheetInsetsListener3 = sheetDialog.insetsListener;
                ArrayList arrayList = bottomSheetBehavior.callbacks;
                // The contains check keeps the new listener from being registered twice.
                if (!arrayList.contains(sheetInsetsListener3)) {
                    arrayList.add(sheetInsetsListener3);
                }
                return insetsHolder;
        }
    }

    @Override
    public void onTrackLoaded(TrackLoadable trackLoadable) {
        Manager manager = (Manager) this.value;
        manager.callback.onTrackLoaded(manager);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public long getPositionUs() {
        return 0L;
    }

    /**
     * value stays null here until assigned.
     */
    public TypedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TypedHolder(ClipData clipData, int source) {
        this.kind = 27;
        // Kind 27 marks a ContentInfo.Builder holder, the type setLinkUri, setFlags, setExtras and
        // buildCompat cast to.
        this.value = BuilderHelper.create(clipData, source);
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 28;
        // getClass() throws NullPointerException for a null argument before anything is stored.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    /**
     * General form: the caller must choose a kind that matches the value's type for any
     * switch-based method it will call.
     */
    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(TrackList list) {
        this.kind = 16;
        // Kind 16 holds the HeaderList that HeaderList.copyOf returns for the given list.
        this.value = HeaderList.copyOf(list);
    }
}
