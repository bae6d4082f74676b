/*
 * Gathers many single-method callbacks into one class: each interface method casts `target` to the
 * type it needs and acts on it. The `accept`, `invoke` and `onChanged` methods also branch on
 * `kind`, so one instance handles exactly one role. The two final fields are the only state, and
 * both are set once in the constructor. A caller must pair `kind` and `target` with the method
 * that will run, because a mismatch fails with a ClassCastException at the cast.
 */
package app.tv.support;

import androidx.core.view.ViewCompat;

import app.auth.AuthResponse;
import app.callback.ConfigCallback;
import app.config.ConfigConstants;
import app.config.LocalConfig;
import app.event.StateEvent;
import app.fragment.ResultFragment;
import app.fragment.TypeFragment;
import app.ui.LiveUtil;
import app.util.Messages;

import android.content.ClipData;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.tornerix.android.tv.R;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.DetailActivity;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.tornerix.android.tv.ui.adapter.EpisodeAdapter;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.media3.common.PlayerListener;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import okhttp3.AsyncDns;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import collect.ImmutableCollectionBuilder;
import collect.ImmutableListBuilder;
import collect.RegularImmutableList;
import collect.ImmutableList;
import collect.ImmutableCollection;

public final class CallbackDispatcher implements Scorer, androidx.media3.exoplayer.trackselection.TrackInfoFactory, androidx.media3.extractor.SeekTimestampConverter, androidx.media3.extractor.ExtractorsFactory, androidx.lifecycle.Observer, base.Function, Dns,
        EventListener.Factory, androidx.media3.common.util.ListenerSetEvent, androidx.media3.decoder.DecoderOutputBufferOwner, androidx.media3.common.util.Consumer {
    // Selects which callback body runs for the shared methods below.
    public final int kind;
    /**
     * Object that every method casts and works on. The type it must have depends on which method
     * is called and, for the switching methods, on `kind`.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a wrong pairing shows up only when a method runs.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores the given factory and returns this instance, so call chains still work but no parser
     * factory is stored.
     */
    @Override
    public androidx.media3.extractor.ExtractorsFactory setSubtitleParserFactory(androidx.media3.extractor.text.CueEncoder factory) {
        return this;
    }

    /**
     * Returns the input unchanged. The getClass calls only force the casts and a null check: a
     * null `target` throws NullPointerException.
     */
    @Override
    public Object apply(Object obj) {
        androidx.media3.extractor.PassThroughValue value = (androidx.media3.extractor.PassThroughValue) obj;
        ((androidx.media3.extractor.PassThroughFunctionOwner) this.target).getClass();
        return value;
    }

    /**
     * Kind 17 turns cue data into a subtitle sample. Every other kind only appends the item to an
     * ImmutableListBuilder held in `target`.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        androidx.media3.extractor.text.CuesWithTiming item = (androidx.media3.extractor.text.CuesWithTiming) obj;
        switch (i) {
            // Every sample is queued in samples first, then passed on at once only when no limit is set
            // or its time reaches the limit.
            case 17: {
                androidx.media3.extractor.text.SubtitleExtractor parser = (androidx.media3.extractor.text.SubtitleExtractor) this.target;
                parser.getClass();
                // The start time is kept apart from the encoded bytes, because only the duration
                // and cues are encoded.
                long time = item.startTimeUs;
                parser.cueEncoder.getClass();
                ImmutableList list = item.cues;
                byte[] data = androidx.media3.extractor.text.CueEncoder.encode(item.durationUs, list);
                androidx.media3.extractor.text.SubtitleExtractorSample sample = new androidx.media3.extractor.text.SubtitleExtractorSample(time, data);
                // The sample stays in `samples` even when it is not written out now.
                parser.samples.add(sample);
                long limit = parser.seekTimeUs;
                // The sentinel value in seekTimeUs means no limit, so every sample is forwarded.
                if (limit == -9223372036854775807L || item.startTimeUs >= limit) {
                    // With seekTimeUs set to 5,000,000, a cue starting at 4,000,000 is only
                    // queued, while one starting at 5,000,000 is also written.
                    parser.writeToOutput(sample);
                }
                return;
            }
            default:
                ((ImmutableListBuilder) this.target).add(item);
                return;
        }
    }

    /**
     * Returns a finished CEA output buffer to the decoder's free pool. It is cleared first so that
     * the buffer carries no old data when it is reused.
     */
    @Override
    public void releaseOutputBuffer(androidx.media3.decoder.DecoderOutputBuffer buffer) {
        androidx.media3.extractor.text.cea.CeaOutputBuffer output = (androidx.media3.extractor.text.cea.CeaOutputBuffer) buffer;
        androidx.media3.extractor.text.cea.CeaDecoder decoder = (androidx.media3.extractor.text.cea.CeaDecoder) this.target;
        decoder.getClass();
        output.clear();
        decoder.availableOutputBuffers.add(output);
    }

    /**
     * Adapts the single EventListener held in `target` into a factory and asks that factory for
     * the listener for this call.
     */
    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.asFactory((EventListener) this.target).create(call);
    }

    @Override
    public long timeUsToTargetTime(long time) {
        // Multiplying before dividing keeps sub-second precision: 1,500,000 us at a 48000 sample
        // rate gives 72000 rather than the 48000 a whole-second step would give.
        androidx.media3.extractor.FlacStreamMetadata metadata = (androidx.media3.extractor.FlacStreamMetadata) this.target;
        // Scales microseconds by sampleRate per second and clamps to 0..totalSamples-1; with sampleRate 44100, 2,000,000 us
        // gives 88200, capped at totalSamples-1.
        return androidx.media3.common.util.Util.constrainValue(time * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    /**
     * Returns 1 when the entry's MIME type equals the format's type or its alternative type, and
     * the entry also supports the format. Otherwise it returns 0. Used with ScoreComparator,
     * matching entries sort ahead of the others.
     */
    @Override
    public int score(Object obj) {
        CodecEntry entry = (CodecEntry) obj;
        app.common.TrackFormat format = (app.common.TrackFormat) this.target;
        // Throws NullPointerException for a null entry before any field is read.
        entry.getClass();
        if ((entry.mimeType.equals(format.mimeType) || entry.mimeType.equals(CodecTypes.alternativeType(format))) && entry.supports(format, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds one ImageTrackInfo per track in the group, giving track i the value supports[i].
     * `supports` must be at least as long as the group. An empty group yields an empty list.
     */
    @Override
    public ImmutableCollection create(int rendererIndex, TrackGroup group, int[] supports) {
        RegularImmutableList empty = ImmutableList.EMPTY;
        collect.CollectPreconditions.checkNonnegative(4, "initialCapacity");
        // The array starts with room for 4 items and grows only when a fifth item needs a slot.
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < group.length) {
            int support = supports[index];
            androidx.media3.exoplayer.trackselection.DefaultTrackSelectorParameters parameters = (androidx.media3.exoplayer.trackselection.DefaultTrackSelectorParameters) this.target;
            androidx.media3.exoplayer.trackselection.ImageTrackInfo info = new androidx.media3.exoplayer.trackselection.ImageTrackInfo(rendererIndex, group, index, parameters, support);
            int needed = size + 1;
            if (items.length < needed) {
                // For example, the fifth item needs 5 slots while only 4 exist, so the items are
                // copied into a larger array sized by expandedCapacity.
                items = Arrays.copyOf(items, ImmutableCollectionBuilder.expandedCapacity(items.length, needed));
            } else if (false) {
                items = items.clone();
            }
            int next = size + 1;
            items[size] = info;
            index++;
            size = next;
        }
        // Only the first `size` slots were filled, so the tail of the array may hold nulls.
        return ImmutableList.asImmutableList(size, items);
    }

    /**
     * The URI and response headers are ignored, so every input gets the same set of extractors.
     */
    @Override
    public androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public androidx.media3.extractor.ExtractorsFactory h() {
        return this;
    }

    /**
     * The TsExtractor extractor is always placed first, ahead of every factory-supplied one; the array
     * is one longer than the factory list.
     */
    public androidx.media3.extractor.Extractor[] createExtractors() {
        androidx.media3.extractor.Extractor[] factories = ((androidx.media3.extractor.DefaultExtractorsFactory) this.target).createExtractors();
        androidx.media3.extractor.Extractor[] extractors = new androidx.media3.extractor.Extractor[factories.length + 1];
        // A new TimestampAdjuster starting at 0 is made on each call, so extractor arrays from
        // separate calls share no timestamp state.
        extractors[0] = new androidx.media3.extractor.ts.TsExtractor(2, new util.TimestampAdjuster(0L), new androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory(64), 1128000);
        // The factory's extractors keep their order, each shifted one slot to the right.
        System.arraycopy(factories, 0, extractors, 1, factories.length);
        return extractors;
    }

    /**
     * Passes `target` to the listener callback chosen by `kind`. Kinds 20 to 24 are handled
     * explicitly, and any other kind treats `target` as a VideoSize.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        PlayerListener listener = (PlayerListener) obj;
        switch (i) {
            case 20:
                listener.onMediaMetadataChanged((androidx.media3.common.MediaMetadata) this.target);
                return;
            case 21:
                listener.onTracksChanged((Tracks) this.target);
                return;
            case 22:
                listener.onCues((androidx.media3.common.text.CueGroup) this.target);
                return;
            case 23:
                // Reads the player's metadata at the moment of the call, not a value captured when
                // this object was made.
                listener.onMediaMetadataChanged(((androidx.media3.exoplayer.ExoPlayerImplComponentListener) this.target).player.mediaMetadata);
                return;
            case 24:
                listener.onPlaybackParametersChanged((androidx.media3.common.PlaybackParameters) this.target);
                return;
            default:
                listener.onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

    /**
     * Wraps IME content as ClipData and offers it to the view in `target`. It returns true only
     * when the view consumes all of it. When API 25 or later is present and flag bit 1 is set, it
     * first requests read permission. If that fails, it logs and returns false without delivering
     * anything.
     */
    public boolean commitContent(androidx.core.view.inputmethod.InputContentInfoCompat payload, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        boolean committed = false;
        if (sdk >= 25) {
            if ((flags & 1) != 0) {
                try {
                    ((androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl) payload.impl).requestPermission();
                } catch (Exception e) {
                    android.util.Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return committed;
                }
                Parcelable parcelable = (Parcelable) ((androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl) payload.impl).getInputContentInfo();
                // A copy of the caller's bundle is made, or a new one when it is null, so the
                // caller's extras are never changed.
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            }
        }
        // `payload.impl` is cast to the API 25 type on every SDK level, not only on the branch
        // above.
        androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl content = (androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl) payload.impl;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        androidx.core.view.ContentInfoCompat info;
        // On API 31 and up the platform-backed builder is used, while older levels fill the fields
        // directly. Both use source value 2.
        if (sdk >= 31) {
            androidx.core.view.ContentInfoCompatBuilderCompat builder = new androidx.core.view.ContentInfoCompatBuilderCompat31Impl(clipData, 2);
            builder.setLinkUri(content.getLinkUri());
            builder.setExtras(bundle);
            info = builder.build();
        } else {
            androidx.core.view.ContentInfoCompatBuilderCompatImpl legacyBuilder = new androidx.core.view.ContentInfoCompatBuilderCompatImpl();
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
            legacyBuilder.setLinkUri(content.getLinkUri());
            legacyBuilder.setExtras(bundle);
            info = legacyBuilder.build();
        }
        // performReceiveContent returns the part the view did not handle. Null means everything
        // was consumed.
        if (ViewCompat.performReceiveContent((View) this.target, info) == null) {
            committed = true;
        }
        return committed;
    }

    public void updateRefreshRate(Display display) {
        androidx.media3.exoplayer.video.VideoFrameReleaseHelper helper = (androidx.media3.exoplayer.video.VideoFrameReleaseHelper) this.target;
        // Throws NullPointerException before any field is written if `target` is null.
        helper.getClass();
        if (display != null) {
            // Frame period in nanoseconds, with vsyncOffsetNs at 80% of it: 60 Hz gives 16,666,666 and
            // 13,333,332.
            helper.vsyncDurationNs = (long) (1000000000.0d / ((double) display.getRefreshRate()));
            // Integer arithmetic multiplies by 80 before dividing by 100, so the fraction is not
            // lost to truncation first.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs * 80) / 100;
            return;
        }
        androidx.media3.common.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both values fall back to the sentinel, so vsyncOffsetNs always equals vsyncDurationNs here.
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = helper.vsyncDurationNs;
    }

    /**
     * Applies the server's VOD config URL at startup. A missing or empty URL reports an error
     * through the callback and stops. A URL equal to the current one clears the local config and
     * reloads it. Any other URL switches to it.
     */
    public void loadServerConfig(AuthResponse authResponse) {
        MainActivity mainActivity = (MainActivity) this.target;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        mainActivity.getClass();
        ConfigConstants.wall.setConfig(Config.wall());
        ConfigCallback callback = new ConfigCallback(mainActivity, 0);
        LocalConfig localConfig = ConfigConstants.vod;
        // The local config is initialised before its current URL is compared below.
        localConfig.init();
        String str = authResponse.getSystem().vodConfigUrl;
        // A null URL is mapped to an empty string, so the emptiness check below catches both
        // cases.
        if (str == null) {
            str = "";
        }
        if (TextUtils.isEmpty(str)) {
            android.util.Log.w("AuthStartup", "server vod config url is empty");
            callback.error("点播配置为空");
            return;
        }
        // The found config is used by both the reload branch and the switch branch.
        Config find = Config.find(str, 0);
        if (TextUtils.equals(str, localConfig.getConfig().getUrl())) {
            // The config is cleared first, then the new one is assigned, and only then loaded with
            // the true flag.
            localConfig.clear();
            localConfig.config = find;
            localConfig.load(callback, true);
            return;
        }
        android.util.Log.i("AuthStartup", "switch server vod config url=" + str);
        LocalConfig.change(find, callback);
    }

    /**
     * Delegates name resolution to the AsyncDns array held in `target`.
     */
    @Override
    public List lookup(String str) {
        return AsyncDns.Companion.lookup((AsyncDns[]) this.target, str);
    }

    /**
     * Kind 8 fills the detail page from a result, and kind 11 hands the result to a
     * ResultFragment. Every other kind builds the category tabs of a TypeFragment.
     */
    @Override
    public void onChanged(Object obj) {
        boolean noEpisodes = false;
        switch (this.kind) {
            case 8: {
                DetailActivity detailActivity = (DetailActivity) this.target;
                Result result = (Result) obj;
                int defaultIndex = DetailActivity.DEFAULT_INDEX;
                detailActivity.getClass();
                // An empty result closes the page when it was started by CollectActivity.
                // Otherwise it shows progress state 3.
                if (result.getList().isEmpty()) {
                    if (detailActivity.getCallingActivity() != null
                            && detailActivity.getCallingActivity().getShortClassName().contains("CollectActivity")) {
                        detailActivity.finish();
                    } else {
                        detailActivity.binding.progress.showState(3);
                    }
                } else {
                    // Only the first item of the result is shown.
                    Vod vod = result.getList().get(0);
                    detailActivity.binding.progress.showState(1);
                    detailActivity.binding.name.setText(vod.getVodName(detailActivity.getIntent().getStringExtra("name")));
                    detailActivity.bindText(detailActivity.binding.site, R.string.detail_site, ConfigConstants.vod.getSite(detailActivity.getIntent().getStringExtra("key")).getName());
                    detailActivity.bindText(detailActivity.binding.content, 0, Html.fromHtml(vod.getVodContent()).toString());
                    detailActivity.bindText(detailActivity.binding.director, R.string.detail_director, Html.fromHtml(vod.getVodDirector()).toString());
                    LiveUtil.loadImage(vod.getVodName(), vod.getVodPic(detailActivity.getIntent().getStringExtra("pic")), detailActivity.binding.pic, ImageView.ScaleType.CENTER, true);
                    KeywordAdapter flagAdapter = detailActivity.flagAdapter;
                    List<Flag> vodFlags = vod.getVodFlags();
                    // The adapter's backing list is replaced in place and then refreshed.
                    ArrayList flags = (ArrayList) flagAdapter.items;
                    flags.clear();
                    flags.addAll(vodFlags);
                    flagAdapter.notifyDataSetChanged();
                    // Playback history is looked up by task key. When none is stored, a new entry
                    // is built from the item, and its episode is found from the item's flags.
                    History history = History.find(detailActivity.getTaskKey());
                    detailActivity.history = history;
                    if (history == null) {
                        history = new History();
                        history.setKey(detailActivity.getTaskKey());
                        history.setCid(LocalConfig.getCid());
                        history.setVodPic(vod.getVodPic());
                        history.setVodName(vod.getVodName());
                        history.findEpisode(vod.getVodFlags());
                    }
                    // Assigned again because a new History may have been created after the first
                    // assignment stored null.
                    detailActivity.history = history;
                    // A non-empty `mark` extra overrides the history's remarks.
                    if (detailActivity.getIntent().getStringExtra("mark") != null && !detailActivity.getIntent().getStringExtra("mark").isEmpty()) {
                        detailActivity.history.setVodRemarks(detailActivity.getIntent().getStringExtra("mark"));
                    }
                    // With no flags, the flag row is hidden and a StateEvent(2, 0, -1) is posted
                    // instead of selecting a flag.
                    boolean empty = vod.getVodFlags().isEmpty();
                    detailActivity.binding.flag.setVisibility(empty ? View.GONE : View.VISIBLE);
                    if (empty) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new StateEvent(2, 0, -1));
                    } else {
                        // The flag recorded in history is selected before any episodes are
                        // reversed.
                        detailActivity.onFlagClick(detailActivity.flagAdapter.find(detailActivity.history.getFlag()));
                        // For reverse sort, each flag's episode list is reversed in place. The
                        // episode adapter is then reloaded from the active flag and scrolled to
                        // the adapter's current position.
                        if (detailActivity.history.isRevSort()) {
                            for (Flag flag : (ArrayList<Flag>) detailActivity.flagAdapter.items) {
                                Collections.reverse(flag.getEpisodes());
                            }
                            List<Episode> episodes = detailActivity.flagAdapter.getActivated().getEpisodes();
                            if (episodes.isEmpty()) {
                                // An active flag without episodes hides the episode row.
                                noEpisodes = true;
                            }
                            detailActivity.binding.episode.setVisibility(noEpisodes ? View.GONE : View.VISIBLE);
                            EpisodeAdapter episodeAdapter = detailActivity.episodeAdapter;
                            List episodeItems = (ArrayList) episodeAdapter.items;
                            episodeItems.clear();
                            episodeItems.addAll(episodes);
                            episodeAdapter.notifyDataSetChanged();
                            detailActivity.binding.episode.scrollToPosition(detailActivity.episodeAdapter.getPosition());
                        }
                    }
                }
                // The result's message is shown as a toast on both the empty and the filled path.
                Messages.showToast(result.getMsg());
                return;
            }
            case 11: {
                ((ResultFragment) this.target).setResult((Result) obj);
                return;
            }
            default: {
                TypeFragment fragment = (TypeFragment) this.target;
                Result result = (Result) obj;
                fragment.result = result;
                KeywordAdapter typeAdapter = fragment.typeAdapter;
                ArrayList<com.tornerix.android.tv.bean.Class> list = new ArrayList<>();
                // Attaches each type's filters, looked up by type id, when the result has filters
                // for it.
                for (com.tornerix.android.tv.bean.Class type : result.getTypes()) {
                    if (result.getFilters().containsKey(type.getTypeId())) {
                        type.setFilters(result.getFilters().get(type.getTypeId()));
                    }
                }
                // Types are kept only when their name matches a home category, in category order.
                // With categories [Movie, TV] and types [TV, Anime, Movie], the list becomes
                // [Movie, TV]. A name matched by two categories is added twice.
                for (String category : ConfigConstants.vod.getHome().getCategories()) {
                    for (com.tornerix.android.tv.bean.Class type : result.getTypes()) {
                        if (category.equals(type.getTypeName())) {
                            list.add(type);
                        }
                    }
                }
                result.setTypes(list);
                ArrayList types = (ArrayList) typeAdapter.items;
                types.addAll(result.getTypes());
                // A "home" tab is put first only when the result also carries items.
                if (result.getList().size() > 0) {
                    com.tornerix.android.tv.bean.Class home = new com.tornerix.android.tv.bean.Class();
                    home.setTypeName(LiveUtil.getString(R.string.home));
                    home.setTypeId("home");
                    types.add(0, home);
                }
                if (types.size() > 0) {
                    ((com.tornerix.android.tv.bean.Class) types.get(0)).setActivated(true);
                }
                typeAdapter.notifyDataSetChanged();
                androidx.viewpager.widget.PagerAdapter pagerAdapter = fragment.binding.pager.getAdapter();
                // The pager's observer is notified while holding the adapter's lock, and the
                // observable is notified after the lock is released.
                synchronized (pagerAdapter) {
                    DataSetObserver dataSetObserver = pagerAdapter.viewPagerObserver;
                    if (dataSetObserver != null) {
                        dataSetObserver.onChanged();
                    }
                }
                pagerAdapter.observable.notifyChanged();
                fragment.select(0);
                fragment.binding.loading.progressBar.setVisibility(View.GONE);
                // Value 0 shows the empty view when there are no tabs, and 8 hides it.
                fragment.binding.empty.setVisibility(((ArrayList) fragment.typeAdapter.items).size() == 0 ? 0 : 8);
                return;
            }
        }
    }
}
