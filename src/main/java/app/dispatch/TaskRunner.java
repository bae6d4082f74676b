/*
 * Bundles a target, a payload and an integer kind into one Runnable, so a single class can carry
 * many different deferred actions onto a handler or executor. run switches on kind, casts target
 * and payload to the types that branch expects, and performs that one action. The actions include
 * RTSP reply and server-request handling, config loading, seek-index setup, surface swaps, auth
 * callbacks, analytics events, adapter updates, and dialog or activity launches. An instance keeps
 * no state beyond its three final fields and does all its work in a single call to run. A target
 * or payload of the wrong type for its kind fails with a ClassCastException when run executes.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.SubtitleView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.CollectActivity;
import com.tornerix.android.tv.ui.activity.DownloadDetailActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.adapter.AdapterHost;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;
import com.github.catvod.utils.CatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;

import app.analytics.AnalyticsCollector;
import app.analytics.EventTime;
import app.analytics.NamedEvent;
import app.auth.AuthCallback;
import app.auth.AuthResponse;
import app.auth.Notice;
import app.auth.UserInfo;
import app.base.BaseDialog;
import org.greenrobot.eventbus.EventBus;
import app.callback.ResultCallback;
import app.collect.HeaderList;
import app.collect.HeaderMultimap;
import app.collect.ListBuilder;
import app.collect.RtpInfoList;
import app.common.ParserException;
import app.common.StreamFormat;
import app.common.TrackFormat;
import app.compat.CompatActivity;
import app.config.ConfigLoader;
import app.core.HandlerTask;
import app.danmaku.DanmakuLoader;
import app.dialog.FilterDialog;
import app.dialog.SubtitleDialog;
import app.display.DanmakuConfig;
import app.download.DownloadStore;
import app.draw.DrawController;
import app.event.RtspEvent;
import app.events.ListenerTask;
import app.font.TypefaceHolder;
import app.holder.TypedHolder;
import app.holder2.OffsetTimeline;
import app.holder2.PlayerEngine;
import app.media.MediaSourceHolder;
import app.meta.StreamHeaders;
import app.model.PlaybackSource;
import app.model.RefreshEvent;
import app.parser.DanmakuParser;
import app.player.PlayerCore;
import app.player.SurfaceListener;
import app.profile.AsyncHandlers;
import app.profile.ProfileTask;
import app.render.SurfaceBridge;
import app.search.SearchController;
import app.seek.FixedSeekIndex;
import app.seek.SeekIndex;
import app.session.SessionHeader;
import app.setting.AppSettings;
import app.setting.CallbackTask;
import app.setting.ErrorTask;
import app.setting.SiteConfig;
import app.stream.DanmakuTimer;
import app.stream.PendingRequest;
import app.stream.PlaybackRange;
import app.stream.RtpInfoParser;
import app.stream.RtspClient;
import app.stream.RtspHeaders;
import app.stream.RtspParser;
import app.stream.RtspUnsupportedException;
import app.stream.SessionDescriptionParser;
import app.task.MainTask;
import app.task.Triple;
import app.text.TextJoiner;
import app.ui.LiveUtil;
import app.util.Checks;
import app.util.Util;
import app.video.VideoListener;
import app.view.ChannelView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run; values 0 to 28 have their own case, and any other value falls to
     * the default subtitle-dialog branch.
     */
    public final int kind;
    /**
     * Object the action works on, cast in run to the type the chosen kind expects.
     */
    public final Object target;
    /**
     * Argument of the action, such as a Uri, a list, a surface texture or RTSP message lines, cast
     * per kind.
     */
    public final Object payload;

    /**
     * Argument order differs from field order: target, then payload, then kind.
     */
    public TaskRunner(Object target, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Opens the video screen with the site key "push_agent", passing the payload URL as both the
     * id and the name.
     */
    private void startPushAgent() {
        String url = (String) payload;
        VideoActivity.start((Activity) target, "push_agent", url, url, null, null, false, false);
    }

    private void showFilterDialog() {
        CompatActivity activity = (VideoActivity) target;
        FilterDialog dialog = new FilterDialog();
        // The dialog and its source are set up before the check below, so when another dialog is
        // already shown this instance is discarded unshown.
        dialog.source = (PlaybackSource) payload;
        // Only one dialog at a time
        for (Fragment fragment : activity.fragmentManager().fragmentStore.getFragments()) {
            if (fragment instanceof BaseDialog) {
                return;
            }
        }
        dialog.show(activity.fragmentManager(), null);
    }

    /**
     * Wires a fresh loader for the payload URL into the danmaku view's draw controller and starts
     * it.
     */
    private void setupDanmaku() {
        VideoActivity activity = (VideoActivity) target;
        String url = (String) payload;
        DanmakuView view = activity.binding.danmaku;
        DanmakuParser parser = new DanmakuLoader(url);
        DanmakuConfig config = activity.danmakuContext;
        // view.prepare runs first; config, parser, optional timer and callback are then assigned
        // to the controller before it is started.
        view.prepare();
        view.handler.config = config;
        DrawController handler = view.handler;
        handler.parser = parser;
        DanmakuTimer timer = parser.timer;
        // The controller keeps its current timer when the parser supplies none.
        if (timer != null) {
            handler.timer = timer;
        }
        view.handler.callback = view.mCallback;
        DrawController controller = view.handler;
        controller.stopped = false;
        controller.task = new HandlerTask(controller, 1);
        controller.paused = false;
        // Sent last, after the stopped and paused flags are cleared and a new HandlerTask is in
        // place, so the handler of message 5 sees the complete new setup.
        controller.sendEmptyMessage(5);
    }

    /**
     * Opens the video screen for a history entry using its site key, id, name and picture, with no
     * extra flags set.
     */
    private void openHistory() {
        History history = (History) payload;
        String siteKey = history.getSiteKey();
        String vodId = history.getVodId();
        String vodName = history.getVodName();
        String vodPic = history.getVodPic();
        VideoActivity.start((Activity) target, siteKey, vodId, vodName, vodPic, null, false, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RetryTask r = (RetryTask) target;
                GraphBuilder owner = r.owner;
                // Skips the acquire when the owner's prepare count is zero or the retry was
                // cancelled in the meantime; then no handle is stored and nothing is added to
                // references.
                if (owner.prepareCount != 0 && !r.cancelled) {
                    r.task = owner.acquire(owner.playbackLooper, r.callback, (TrackFormat) payload, false);
                    // Recorded in the owner's references so the owner keeps track of the handle
                    // acquired here.
                    owner.references.add(r);
                }

                return;
            }
            case 1: {
                ((MediaSourceHolder) target).pending = false;
                ((MediaSourceHolder) target).load((Uri) payload);
                return;
            }
            case 2:
                ((TypefaceHolder) target).apply((Typeface) payload);
                return;
            case 3: {
                // On API 28 and up the handler comes from AsyncHandlers.createAsync; older
                // versions use a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so delay is 0 to 999 ms; with 5000 ms added the
                // profile task runs 5000 to 5999 ms later, for example a draw of 420 gives 5420
                // ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileTask((Context) payload, 0), delay + 5000);
                return;
            }
            case 4: {
                HeaderList lines = (HeaderList) payload;
                RtspEvent event = (RtspEvent) target;
                RtspClient client = (RtspClient) event.value;
                // Every incoming message is logged before it is classified.
                RtspClient.log(client, lines);
                // A first line matching the status-line pattern is a reply to a request this
                // client sent; anything else is treated as a request from the server.
                if (RtspParser.STATUS_LINE.matcher((CharSequence) lines.get(0)).matches()) {
                    // Response to one of our requests
                    Matcher matcher = RtspParser.STATUS_LINE.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    int status = Integer.parseInt(statusText);
                    // Header lines run from index 1 up to the first empty line; checkArgument
                    // rejects a message that has no blank separator line, where indexOf returns
                    // -1.
                    int blank = lines.indexOf("");
                    Checks.checkArgument(blank > 0);
                    List headerLines = lines.subList(1, blank);
                    TypedHolder builder = new TypedHolder(12);
                    builder.addHeaders(headerLines);
                    RtspHeaders headers = new RtspHeaders(builder);
                    // Lines after the blank line are joined with the protocol separator into the
                    // body; with headers at indices 1 to 3 and the blank at 4, the body is index 5
                    // onward.
                    String body = new TextJoiner(RtspParser.SEPARATOR, 6).join(lines.subList(blank + 1, lines.size()));
                    Triple response = new Triple(status, headers, body);
                    RtspHeaders responseHeaders = (RtspHeaders) response.first;
                    // The CSeq header links the reply to the request it answers; a reply without
                    // one fails the null check.
                    String cSeq = responseHeaders.get("CSeq");
                    Checks.checkNotNull(cSeq);
                    int sequence = Integer.parseInt(cSeq);
                    PendingRequest request = RtspClient.pendingRequests(client).get(sequence);
                    // A reply whose CSeq matches no pending request is ignored; a matched request
                    // is removed first, so a repeated reply with the same CSeq is dropped.
                    if (request != null) {
                        RtspClient.pendingRequests(client).remove(sequence);
                        int code = response.number;
                        int method = request.method;
                        Exception error;
                        try {
                            // Any code other than 200 ends in one branch below: 461, redirects and
                            // a first 401 retry return directly, and every other code becomes an
                            // RtspProtocolException passed to dispatchError.
                            if (code != 200) {
                                RtspProtocolException failure;
                                if (code != 401) {
                                    // A 461 for method 10, the one whose success path calls
                                    // handleSetup, becomes RtspUnsupportedException when the
                                    // request's own Transport header lacks TCP; any other 461 is a
                                    // plain protocol error.
                                    if (code == 461) {
                                        String message = RtspParser.methodName(method) + " " + code;
                                        String transport = request.headers.get("Transport");
                                        Checks.checkNotNull(transport);
                                        RtspClient.dispatchError(client, method == 10 && !transport.contains("TCP")
                                                ? new RtspUnsupportedException(message)
                                                : new RtspProtocolException(message));
                                        return;
                                    }
                                    if (code == 301 || code == 302) {
                                        // A redirect sets the client state to 0 unless it is -1,
                                        // stores the new location without its user info, keeps
                                        // that user info separately and sends an options request
                                        // to it.
                                        if (client.state != -1) {
                                            client.state = 0;
                                        }
                                        String location = responseHeaders.get("Location");
                                        if (location == null) {
                                            // A redirect without a Location header is reported
                                            // through the listener and not through dispatchError.
                                            client.listener.onFailure("Redirection without new location.", null);
                                            return;
                                        }
                                        Uri uri = Uri.parse(location);
                                        client.uri = RtspParser.stripUserInfo(uri);
                                        client.userInfo = RtspParser.userInfoOf(uri);
                                        RtspClient.sender(client).sendOptions(RtspClient.sessionUri(client), client.sessionId);
                                        return;
                                    }
                                    failure = new RtspProtocolException(RtspParser.methodName(method) + " " + code);
                                } else {
                                    // Credentials are retried only once: with user info present
                                    // and no earlier retry, the challenge is parsed and the last
                                    // request resent; a second 401, or one without user info, is
                                    // reported as a failure.
                                    if (client.userInfo != null && !client.authRetried) {
                                        HeaderList values = responseHeaders.getAll("WWW-Authenticate");
                                        if (values.isEmpty()) {
                                            throw ParserException.createMalformed("Missing WWW-Authenticate header in a 401 response.",
                                                    null);
                                        }
                                        // Each WWW-Authenticate value is parsed in turn; the loop
                                        // stops at the first with mechanism 2, otherwise authInfo
                                        // keeps the last one parsed, so values with mechanisms 1,
                                        // 2, 1 keep the second.
                                        for (int index = 0; index < values.size(); index++) {
                                            client.authInfo = RtspParser.parseAuthHeader((String) values.get(index));
                                            if (client.authInfo.mechanism == 2) {
                                                break;
                                            }
                                        }
                                        RtspClient.sender(client).retryLast();
                                        // Set after retryLast, so the next 401 for this client
                                        // takes the failure path.
                                        client.authRetried = true;
                                        return;
                                    }
                                    failure = new RtspProtocolException(RtspParser.methodName(method) + " " + code);
                                }
                                RtspClient.dispatchError(client, failure);
                                return;
                            }
                            // On 200, methods 1, 3, 7, 8, 9, 11 and 12 need no further handling;
                            // the others pass their parsed reply to the matching handler on the
                            // event.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    event.handleDescribe(new RtspEvent(responseHeaders, SessionDescriptionParser.parse((String) response.second), 16));
                                    return;
                                case 4:
                                    event.handleOptions(new TypedHolder(RtspParser.parsePublicHeader(responseHeaders.get("Public"))));
                                    return;
                                case 5:
                                    event.handlePause();
                                    return;
                                case 6: {
                                    String rangeText = responseHeaders.get("Range");
                                    // A reply without a Range header uses PlaybackRange.DEFAULT.
                                    PlaybackRange range = rangeText == null ? PlaybackRange.DEFAULT : PlaybackRange.parse(rangeText);
                                    RtpInfoList rtpInfo;
                                    try {
                                        String rtpInfoText = responseHeaders.get("RTP-Info");
                                        rtpInfo = rtpInfoText == null ? HeaderList.empty() : RtpInfoParser.parse(RtspClient.sessionUri(client), rtpInfoText);
                                    } catch (ParserException e) {
                                        rtpInfo = HeaderList.empty();
                                    }
                                    event.handlePlay(new RtspEvent(range, rtpInfo));
                                    return;
                                }
                                case 10: {
                                    String session = responseHeaders.get("Session");
                                    String transport = responseHeaders.get("Transport");
                                    // Both Session and Transport are required in a setup reply; a
                                    // missing one throws ParserException, which the catch below
                                    // reports.
                                    if (session == null || transport == null) {
                                        throw ParserException.createMalformed("Missing mandatory session or transport header", null);
                                    }
                                    SessionHeader sessionHeader = RtspParser.parseSessionHeader(session);
                                    event.handleSetup(new TypedHolder(sessionHeader, 17));
                                    return;
                                }
                                default:
                                    // IllegalStateException is not one of the exceptions caught
                                    // below, so an unexpected method propagates out of run.
                                    throw new IllegalStateException();
                            }
                        } catch (ParserException e) {
                            error = e;
                        } catch (IllegalArgumentException e) {
                            error = e;
                        }
                        RtspClient.dispatchError(client, new RtspProtocolException(error));
                    }
                } else {
                    // Request from the server, answered with 405
                    Matcher matcher = RtspParser.REQUEST_LINE.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    String methodText = matcher.group(1);
                    // Method and URI are parsed only to validate the request line; their results
                    // are discarded, as is the body joined further down.
                    RtspParser.parseMethod(methodText);
                    String uriText = matcher.group(2);
                    Uri.parse(uriText);
                    int blank = lines.indexOf("");
                    Checks.checkArgument(blank > 0);
                    List headerLines = lines.subList(1, blank);
                    TypedHolder builder = new TypedHolder(12);
                    builder.addHeaders(headerLines);
                    RtspHeaders headers = builder.createSessionCallback();
                    new TextJoiner(RtspParser.SEPARATOR, 6).join(lines.subList(blank + 1, lines.size()));
                    // The server's CSeq is echoed in the reply; a missing or non-numeric value
                    // makes parseInt throw NumberFormatException.
                    String cSeq = headers.get("CSeq");
                    int sequence = Integer.parseInt(cSeq);
                    Triple channel = client.channel;
                    RtspClient owner = (RtspClient) channel.second;
                    // Every server request gets a 405 reply carrying the client's user agent,
                    // session id and the server's CSeq, with an empty body.
                    Triple response = new Triple(405, new TypedHolder(owner.userAgent, owner.sessionId, sequence).createSessionCallback(), "");
                    RtspHeaders responseHeaders = (RtspHeaders) response.first;
                    Checks.checkArgument(responseHeaders.get("CSeq") != null);
                    ListBuilder output = new ListBuilder();
                    int code = response.number;
                    Integer status = code;
                    String reason;
                    // Maps the code to its reason phrase; since the code is fixed at 405 above,
                    // only that case is reached, and an unlisted code would throw
                    // IllegalArgumentException.
                    switch (code) {
                        case 200:
                            reason = "OK";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    // The reply is built as status line, one line per header value, an empty line
                    // and the body; a header with two values yields two lines with the same name.
                    output.add(Util.format("%s %s %s", "RTSP/1.0", status, reason));
                    HeaderMultimap multimap = responseHeaders.asMultimap();
                    Iterator iterator = multimap.keys().iterate();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        HeaderList values = multimap.values(name);
                        for (int index = 0; index < values.size(); index++) {
                            output.add(Util.format("%s: %s", name, values.get(index)));
                        }
                    }
                    output.add("");
                    output.add((String) response.second);
                    RtpInfoList message = output.build();
                    RtspClient.log(owner, message);
                    owner.writer.send(message);
                    // Moves the channel sequence past the server's CSeq but never back: with
                    // number 3 and CSeq 7 it becomes 8, with number 9 it stays 9.
                    channel.number = Math.max(channel.number, sequence + 1);
                }
                return;
            }
            case 5:
                ((ChannelView) target).load((ResultCallback) payload);
                return;
            case 6: {
                ConfigLoader loader = (ConfigLoader) target;
                ResultCallback callback = (ResultCallback) payload;
                SiteConfig setting = AppSettings.current;
                try {
                    File file = LiveUtil.getFile(0);
                    ConfigLoader.download(file);
                    // A downloaded non-empty file triggers a refresh event; an absent or empty
                    // file falls back to looking up the config for the saved URL, or the empty
                    // string when none is set.
                    if (file.exists() && file.length() > 0L) {
                        CatUtils.save(0, "wall");
                        EventBus.getDefault().post(new RefreshEvent(7));
                    } else {
                        loader.setConfig(Config.find(TextUtils.isEmpty(setting.url) ? "" : setting.url, 2));
                    }

                    // A null callback throws here and is handled by the catch below; success is
                    // posted before loader.config.update is called.
                    Objects.requireNonNull(callback);
                    App.post(new CallbackTask(callback, 1));
                    loader.config.update();
                } catch (Throwable e) {
                    App.post(new ErrorTask(callback, e, 3));
                    loader.setConfig(Config.find(!TextUtils.isEmpty(setting.url) ? setting.url : "", 2));
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                PlayerEngine engine = (PlayerEngine) target;
                StreamHeaders headers = engine.headers;
                SeekIndex seekIndex = (SeekIndex) payload;
                // With no stream headers the payload index is used directly; otherwise a
                // FixedSeekIndex built with the value -9223372036854775807 replaces it.
                engine.seekIndex = headers == null ? seekIndex : new FixedSeekIndex(-9223372036854775807L);
                // When the payload reports that same value as its duration but the engine holds a
                // different one, the chosen index is wrapped in OffsetTimeline together with the
                // engine.
                if (seekIndex.getDurationUs() == -9223372036854775807L && engine.durationUs != -9223372036854775807L) {
                    engine.seekIndex = new OffsetTimeline(engine, engine.seekIndex);
                }
                engine.durationUs = engine.seekIndex.getDurationUs();
                // Unbounded only when the length is not known and the payload duration equals that
                // value; unbounded picks data type 7, otherwise 1.
                boolean unbounded = !engine.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                engine.unbounded = unbounded;
                engine.dataType = unbounded ? 7 : 1;
                // Seekability is taken from the payload index even when a FixedSeekIndex or
                // wrapper was installed in its place.
                engine.listener.onSourceInfo(engine.durationUs, seekIndex.isSeekable(), engine.unbounded);
                // finishPrepare runs only while the engine is not yet prepared, so later
                // seek-index updates report source info without preparing again.
                if (!engine.prepared) {
                    engine.finishPrepare();
                }
                return;
            }
            case 8: {
                UserInfo info = (UserInfo) ((RtspEvent) payload).value;
                // A null user value is replaced by a new UserInfo, so onSuccess never receives
                // null from this branch.
                UserInfo result = info == null ? new UserInfo() : info;
                ((AuthCallback) target).onSuccess(result);
                return;
            }
            case 9:
                ((AuthCallback) target).onSuccess((AuthResponse) payload);
                return;
            case 10:
                ((AuthCallback) target).onSuccess((UserInfo) payload);
                return;
            case 11: {
                Notice notice = ((AuthResponse) payload).notice;
                // A missing notice is replaced by an empty Notice before it is shown over the
                // target activity.
                com.bumptech.glide.d.showNotice(notice == null ? new Notice() : notice, (Activity) target);
                return;
            }
            case 12: {
                PlayerCore player = ((VideoListener) target).host.player;
                // The new size is stored on the player before listeners are told through event 25,
                // so a listener reading videoSize sees the new value.
                StreamFormat size = player.videoSize = (StreamFormat) payload;
                ListenerTask task = new ListenerTask(size, 25);
                player.listeners.send(25, task);
                return;
            }
            case 13: {
                AnalyticsCollector collector = ((VideoListener) target).host.player.analytics;
                // Each analytics branch creates one EventTime and passes it both to send and to
                // the event object: 1030 carries the exception, 1019 a string.
                EventTime time = collector.createEventTime();
                collector.send(time, 1030, new AnalyticsTask(time, (Exception) payload, 25));
                return;
            }
            case 14: {
                AnalyticsCollector collector = ((VideoListener) target).host.player.analytics;
                EventTime time = collector.createEventTime();
                collector.send(time, 1019, new NamedEvent(time, (String) payload, 1));
                return;
            }
            case 15: {
                SurfaceBridge bridge = (SurfaceBridge) target;
                SurfaceTexture oldTexture = bridge.texture;
                Surface oldSurface = bridge.surface;
                SurfaceTexture texture = (SurfaceTexture) payload;
                // The new surface is installed and handed to every listener's player before the
                // old texture and surface are released, so no player is left holding a released
                // surface.
                Surface surface = new Surface(texture);
                bridge.texture = texture;
                bridge.surface = surface;
                for (SurfaceListener listener : bridge.listeners) {
                    listener.player.setSurface(surface);
                }
                // The old texture and surface are null on the first call, when nothing was
                // installed yet.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 16:
                // Keep.sync receives the target list first and the payload list second.
                Keep.sync((List) target, (List) payload);
                return;
            case 17: {
                CollectActivity activity = (CollectActivity) target;
                List<Vod> list = ((Result) payload).getList();
                // An empty result leaves every list unchanged.
                if (!list.isEmpty()) {
                    ((Collect) ((ArrayList) activity.collectAdapter.items).get(0)).getList().addAll(list);
                    KeywordAdapter adapter = activity.collectAdapter;
                    if (!list.isEmpty()) {
                        Vod vod = list.get(0);
                        Collect match = null;
                        Iterator iterator = ((ArrayList) adapter.items).iterator();
                        while (iterator.hasNext()) {
                            Collect collect = (Collect) iterator.next();
                            if (collect.getSite().equals(vod.getSite())) {
                                match = collect;
                                break;
                            }
                        }
                        if (match != null) {
                            match.getList().addAll(list);
                        }
                    }
                    // The visible list grows only when the selected group's site key is "all".
                    if ("all".equals(activity.collectAdapter.getSelected().getSite().getKey())) {
                        activity.vodAdapter.addAll(list);
                    }
                }
                return;
            }
            case 18: {
                ((CollectActivity) target).resultState.post(Result.list((List) payload));
                return;
            }
            case 19: {
                KeywordAdapter adapter = ((CollectActivity) target).keywordAdapter;
                List items = adapter.items;
                String keyword = (String) payload;
                // A new keyword is inserted at the top; an existing one is moved there, which
                // keeps the size unchanged.
                int index = items.indexOf(keyword);
                if (index == -1) {
                    items.add(0, keyword);
                    adapter.observable.notifyInserted(0, 1);
                } else {
                    items.remove(index);
                    items.add(0, keyword);
                    adapter.refresh(items.size());
                }
                // Caps the history at 8 entries: at most one entry is added per call, so removing
                // index 8 once suffices; 8 entries plus a new keyword gives 9, then back to 8.
                if (items.size() > 8) {
                    items.remove(8);
                    adapter.notifyRemoved(8);
                }
                int size = items.size();
                ((CollectActivity) (AdapterHost) adapter.listener).onKeywordCount(size);
                // The whole list is saved as JSON under the "keyword" key after every change.
                CatUtils.save(App.instance.gson.toJson(items), "keyword");
                return;
            }
            case 20: {
                KeywordAdapter adapter = ((SearchController) target).activity.resultAdapter;
                ArrayList items = (ArrayList) adapter.items;
                List results = (List) payload;
                // Adds at most the first 20 results: 35 results add 20, 5 results add all 5.
                items.addAll(results.subList(0, Math.min(results.size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 21: {
                KeywordAdapter adapter = ((SearchController) target).activity.resultAdapter;
                ArrayList items = (ArrayList) adapter.items;
                List results = (List) payload;
                // Same cap of 20 as the previous branch.
                items.addAll(results.subList(0, Math.min(results.size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 22: {
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                // The store entry is removed on this thread before the activity task of kind 27 is
                // posted.
                DownloadStore.instance.remove((DownloadTask) payload);
                App.post(new MainTask(activity, 27));
                return;
            }
            case 23: {
                LiveActivity activity = (LiveActivity) target;
                SubtitleDialog dialog = new SubtitleDialog();
                dialog.view = (SubtitleView) payload;
                // Live subtitles always open fullscreen, while the default branch follows the
                // video activity's fullscreen flag.
                dialog.fullscreen = true;
                dialog.show(activity);
                return;
            }
            case 24: {
                LiveActivity activity = (LiveActivity) target;
                String name = LiveUtil.getName(activity.players.url);
                CharSequence text = (CharSequence) payload;
                // The text is opened through players only when LiveUtil.handle declines it;
                // handled is set either way.
                if (!LiveUtil.handle(activity, name, text.toString(), activity.players.isExternal())) {
                    activity.players.open(activity, text);
                }
                activity.handled = true;
                return;
            }
            case 25: {
                startPushAgent();
                return;
            }
            case 26: {
                showFilterDialog();
                return;
            }
            case 27: {
                setupDanmaku();
                return;
            }
            case 28: {
                openHistory();
                return;
            }
            default: {
                // Any kind below 0 or above 28 lands here and shows the subtitle dialog over the
                // video activity.
                VideoActivity activity = (VideoActivity) target;
                SubtitleDialog dialog = new SubtitleDialog();
                dialog.view = (SubtitleView) payload;
                dialog.fullscreen = activity.fullscreen;
                dialog.show(activity);
                return;
            }
        }
    }
}
