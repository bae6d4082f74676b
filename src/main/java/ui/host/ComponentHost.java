/*
 * One class plays many unrelated roles: menu presenter and hover callbacks, ViewModel factory,
 * OkHttp callback, stream-to-file encoder, big-endian reader over an InputStream,
 * picture-in-picture controller, audio renderer event relay, multimap builder and Matroska element
 * handler. Each constructor fixes `kind` and fills `target`, and each method casts `target` to the
 * one type it needs, so a method only works on an instance built for that role; a mismatched
 * target makes the cast throw. Methods shared by two renderer types switch on `kind`, with 27
 * selecting the decoder-based renderer and any other value the AudioRenderer. The Matroska methods
 * keep no state of their own: they read and write the fields of the extractor held in `target`, so
 * their effect depends on the order in which elements arrive.
 */
package ui.host;

import actions.PipActions;

import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Rational;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.FragmentManagerMenuProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import audio.AudioRenderer;
import audio.ErrorEventTask;
import audio.FormatEventTask;
import audio.PositionEventTask;
import audio.TrackConfig;

import chain.ProcessorChain;

import cipher.DecipherOperation;
import cipher.SignatureDecoder;

import collect.CollectionUtils;
import collect.EmptyMultimap;
import collect.ImmutableMultimap;
import collect.MapEntries;
import collect.Multimap;
import collect.MultimapHelper;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.receiver.ActionReceiver;

import alert.AlertDialogBuilder;

import engine.EntryStore;
import engine.PipelineDecoder;
import engine.ResourceListener;
import engine.SplitFactory;

import events.UnderrunTask;

import executor.TaskExecutor;

import extract.ExtractorBundle;

import extractor.CryptoData;
import extractor.ExtractorInput;
import extractor.UnseekableMap;

import extras.Extras;

import fetch.HttpFetcher;

import flags.FlagSet;

import header.DataReader;
import header.EndOfInputException;

import holder.ContextHolder;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegAudioRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import checks.KotlinUtils;

import list.LongList;

import load.Encoder;
import load.Options;

import markup.ParseTarget;

import media.AttributesApi29;
import media.AttributesApi32;
import media.AudioConfig;
import media.ColorInfo;
import app.common.ParserException;

import menu.HoverTask;
import menu.MenuContainer;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuHostState;
import menu.MenuItemImpl;
import menu.MenuPresenterCallback;
import menu.MenuPresenterState;

import mkv.MkvExtractor;
import mkv.Track;
import mkv.VarintReader;

import network.RequestHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import page.PageLoader;

import pip.PipCompat;

import platform.PipApi31;

import player.SessionRef;
import player.SessionSnapshot;

import arraypool.ArrayPool;

import processing.ProcessingContext;

import processor.TrackProcessor;

import factorypool.ObjectFactory;

import renderer.SessionObserver;

import session.ParseSession;

import settings.ClientSettings;

import sink.OutputSink;

import source.HttpSource;

import state.AudioState;

import tasks.FactoryArgs;
import tasks.MuteNotifier;

import timing.DelayTimer;

import util.ContextTask;
import util.Logger;
import util.ParsableBuffer;
import util.Platform;

import widget.ConverterFactoryParams;
import widget.MenuHolder;
import widget.MenuHoverListener;
import widget.MenuItemClickListener;
import widget.MenuItemSelectListener;
import widget.ScrollListener;

public class ComponentHost implements ViewModelProviderFactory, MenuHoverListener, MenuPresenterCallback, MenuCallback, ScrollListener, ObjectFactory, Encoder, Callback, DataReader {
    /**
     * Chooses the behaviour of methods that serve more than one target type; the constructors set
     * it to 0, 1, 5, 17 or 19, to the value passed to the int constructor, or to any value the
     * caller passes to the (Object, int) constructor.
     */
    public final int kind;
    /**
     * The single collaborator that every method casts; its type depends on the constructor. It
     * stays null for kind 13, and for the PiP kinds when the device lacks picture-in-picture
     * support.
     */
    public Object target;

    /**
     * Kinds 6, 21 and 23 get a flag set, a 500 ms delay timer and an empty multimap. Every other
     * kind except 13 gets a PictureInPictureParams builder, but only on supported devices. The
     * three PiP methods each recheck support before casting, which keeps them away from the null
     * left behind here.
     */
    public ComponentHost(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new FlagSet(6);
                return;
            case 13:
                return;
            case 21:
                this.target = new DelayTimer(500L);
                return;
            case 23:
                this.target = Multimap.create();
                return;
            default:
                if (isPipUnsupported()) {
                    return;
                }
                this.target = PipCompat.newBuilder();
                return;
        }
    }

    public ComponentHost(Context context) {
        this.kind = 17;
        ContextTask task = new ContextTask(context, 7);
        this.target = task;
    }

    /**
     * Kind 0 backs the ViewModel factory. The array is checked here, so create(Class, Extras) can
     * iterate it without a null check. An empty array makes every create call throw
     * IllegalArgumentException.
     */
    public ComponentHost(Initializer[] initializers) {
        this.kind = 0;
        KotlinUtils.checkNotNull(initializers, "initializers");
        this.target = initializers;
    }

    /**
     * Kind 5 prebuilds AudioAttributes with content type 0, no flags and usage 1. It adds a
     * capture policy of 1 from API 29 and a spatialization behaviour of 0 from API 32, because
     * those builder setters do not exist on older platforms.
     */
    public ComponentHost(AudioConfig config) {
        this.kind = 5;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Only dereferences config, so a null config throws NullPointerException; none of its
        // values feed the attributes below.
        config.getClass();
        builder = builder.setContentType(0).setFlags(0).setUsage(1);
        int sdk = Platform.SDK_INT;
        if (sdk >= 29) {
            AttributesApi29.setAllowedCapturePolicy(builder, 1);
        }
        if (sdk >= 32) {
            AttributesApi32.setSpatializationBehavior(builder, 0);
        }
        this.target = builder.build();
    }

    /**
     * Generic constructor for the roles without a dedicated one, such as menu holders, stream
     * readers, extractors and renderers. The caller must pair the kind and the target type that
     * the later calls expect.
     */
    public ComponentHost(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 wraps the view in a dialog built on the application's current activity. The view must
     * also implement DialogInterface.OnDismissListener, or the cast below throws
     * ClassCastException.
     */
    public ComponentHost(View view) {
        this.kind = 1;
        Dialog dialog = new AlertDialogBuilder(App.instance.activity).setView(view).create();
        this.target = dialog;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) view);
    }

    /**
     * Kind 19 shares one HttpFetcher between the page loader and the signature decoder. The
     * decoder's collections are created and filled here, before the bundle receives it, together
     * with the settings.
     */
    public ComponentHost(OkHttpClient okHttpClient) {
        this.kind = 19;
        ClientSettings settings = new ClientSettings();
        HttpFetcher fetcher = new HttpFetcher(settings, okHttpClient);
        PageLoader loader = new PageLoader(fetcher);
        SignatureDecoder decoder = new SignatureDecoder();
        decoder.functionPatterns = new ArrayList<>();
        decoder.operations = new HashMap<>();
        decoder.cache = new HashMap<>();
        decoder.fetcher = fetcher;
        String[] patterns = SignatureDecoder.FUNCTION_PATTERNS;
        // Compiles the first 11 entries of FUNCTION_PATTERNS. Adding at the current size appends,
        // so list order matches array order. The array needs at least 11 entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 11; i++) {
            String pattern = patterns[i];
            int size = decoder.functionPatterns.size();
            decoder.functionPatterns.add(size, Pattern.compile(pattern));
        }
        // Maps source-text shapes to operation codes 0 to 3: a reverse call, a splice from index
        // 0, and two swap forms. The two swap forms differ only in whether the second write index
        // is reduced modulo the length.
        DecipherOperation reverse = new DecipherOperation(0);
        decoder.operations.put(Pattern.compile("\\{\\w\\.reverse\\(\\)\\}"), reverse);
        DecipherOperation splice = new DecipherOperation(1);
        decoder.operations.put(Pattern.compile("\\{\\w\\.splice\\(0,\\w\\)\\}"), splice);
        DecipherOperation swap = new DecipherOperation(2);
        decoder.operations.put(Pattern.compile("\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w]=\\w\\}"), swap);
        DecipherOperation swapModulo = new DecipherOperation(3);
        decoder.operations.put(Pattern.compile("\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w%\\w.length]=\\w\\}"),
                swapModulo);
        // Registers the full two-argument function form of the modulo swap as well, so the bare
        // block and the whole function text both resolve to the same operation 3 instance.
        decoder.operations.put(Pattern.compile("function\\(\\w+,\\w+\\)\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w%\\w.length]=\\w\\}"),
                swapModulo);
        this.target = new ExtractorBundle(settings, fetcher, loader, decoder);
    }

    private final void clearPending() {
    }

    private final void flushBuffers() {
    }

    private final void resetState() {
    }

    /**
     * Builds one RemoteAction whose icon and title come from resources and whose PendingIntent,
     * taken from ActionReceiver, carries the given action string. checkRemoteActionSupport runs
     * before anything is built.
     */
    public static RemoteAction createPipAction(Activity activity, int icon, int title, String action) {
        PipCompat.checkRemoteActionSupport();
        return PipCompat.newRemoteAction(Icon.createWithResource(activity, icon), activity.getString(title), ActionReceiver.getPendingIntent(activity, action));
    }

    /**
     * Returns the context that ContextHolder holds only weakly. The result is null once that
     * reference has been cleared, so callers must handle null.
     */
    public static Context getAppContext() {
        return (Context) ((WeakReference) ContextHolder.INSTANCE.contextRef).get();
    }

    /**
     * Picture-in-picture needs API 26 or later plus the picture_in_picture system feature. The SDK
     * test comes first, so the package manager is not queried on older devices. App.instance must
     * already exist when this runs.
     */
    public static boolean isPipUnsupported() {
        return Build.VERSION.SDK_INT < 26
                || !App.instance.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
    }

    @Override
    public void onCloseMenu(MenuContainer menuBuilder, boolean allMenusAreClosing) {
        // For a submenu container, also closes its root menu, passing false, before the event goes
        // on to the holder's callback.
        if (menuBuilder instanceof MenuItemImpl) {
            ((MenuItemImpl) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        // The target must be a MenuHolder, the same holder that onOpenSubMenu updates. A null
        // callback just drops the event.
        MenuPresenterCallback menuPresenterCallback = ((MenuHolder) this.target).callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    /**
     * Appends value under key, creating an ArrayList the first time a key is seen.
     * checkEntryNotNull runs before the map is touched. For such a list, duplicates and insertion
     * order are kept: adding ("a","x") twice gives a -> [x, x].
     */
    public void addMapping(String key, String value) {
        MultimapHelper.checkEntryNotNull(key, value);
        Multimap multimap = (Multimap) this.target;
        Collection collection = (Collection) multimap.get(key);
        if (collection == null) {
            Collection list = new ArrayList();
            multimap.put(key, list);
            collection = list;
        }
        collection.add(value);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Only the overload that takes creation extras is supported; this one always throws.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Kind 14 builds a SplitFactory from the two values of a FactoryArgs. Every other kind expects
     * ConverterFactoryParams and passes its four executors first, then the entry store, the
     * resource listener and the pool. This order differs from the field order, so keep it when
     * editing.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 14:
                FactoryArgs factoryArgs = (FactoryArgs) this.target;
                return new SplitFactory((HttpSource) factoryArgs.first, (android.support.v4.media.session.q) factoryArgs.second);
            default:
                ConverterFactoryParams params = (ConverterFactoryParams) this.target;
                TaskExecutor diskExecutor = (TaskExecutor) params.diskExecutor;
                EntryStore entryStore = (EntryStore) params.jobListener;
                ResourceListener streamSpec = (ResourceListener) params.resourceListener;
                TaskExecutor sourceExecutor = (TaskExecutor) params.sourceExecutor;
                TaskExecutor unlimitedExecutor = (TaskExecutor) params.unlimitedExecutor;
                TaskExecutor animationExecutor = (TaskExecutor) params.animationExecutor;
                android.support.v4.media.session.q pool = (android.support.v4.media.session.q) params.pool;
                return new PipelineDecoder(diskExecutor, sourceExecutor, unlimitedExecutor, animationExecutor, entryStore, streamSpec, pool);
        }
    }

    /**
     * Hovering restarts the submenu timer. If the hovered menu is in the list, a HoverTask is
     * scheduled with the entry after it; a menu that is not in the list schedules nothing.
     */
    @Override
    public void onItemHoverEnter(MenuContainer menuBuilder, MenuPresenterState menuPresenterState) {
        MenuHostState menuHostState = (MenuHostState) this.target;
        // A null token removes every pending callback and message, so only the most recent hover
        // can still fire.
        menuHostState.handler.removeCallbacksAndMessages(null);
        int size = menuHostState.entries.size();
        int index = -1;
        // Identity search over the entries; the first entry whose menu is the hovered one wins.
        for (int i = 0; i < size; i++) {
            if (menuBuilder == menuHostState.entries.get(i).menu) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            // Example: with three entries and the hover on index 2, nextIndex 3 is out of range
            // and the task receives null.
            MenuEntry menuEntry = nextIndex < menuHostState.entries.size() ? menuHostState.entries.get(nextIndex) : null;
            HoverTask task = new HoverTask(this, menuEntry, menuPresenterState, menuBuilder);
            long uptimeMillis = SystemClock.uptimeMillis() + 200L;
            // Runs 200 ms after the hover. The hovered menu is the token, so onItemHoverExit can
            // remove exactly this task.
            menuHostState.handler.postAtTime(task, menuBuilder, uptimeMillis);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuContainer menuBuilder, MenuItem menuItem) {
        // Providers are reached only when the view has a click listener, and that listener must be
        // a MenuItemSelectListener or the cast throws. The menu item itself is not passed to
        // dispatchOptionsItemSelected.
        MenuItemClickListener listener = ((ActionMenuView) this.target).onMenuItemClickListener;
        if (listener != null) {
            // Iterating a CopyOnWriteArrayList works on a snapshot, so providers added or removed
            // during dispatch do not disturb this loop.
            Iterator iterator = ((CopyOnWriteArrayList) ((MenuItemSelectListener) listener).toolbar.menuHostHelper.providers).iterator();
            // Returns false when the providers run out; otherwise the loop stops at the first
            // provider whose fragment manager reports the item handled, and the method returns
            // true.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((FragmentManagerMenuProvider) iterator.next()).manager.dispatchOptionsItemSelected());
            return true;
        }
        return false;
    }

    /**
     * Does not request picture-in-picture. It stores the view's on-screen visible bounds as the
     * source-rect hint in the shared builder and pushes the resulting params to the activity.
     */
    public void enterPipMode(Activity activity, View view) {
        if (isPipUnsupported()) {
            return;
        }
        Rect rect = new Rect();
        // The boolean result is ignored, so a view that is not visible still sets whatever rect
        // was computed.
        view.getGlobalVisibleRect(rect);
        PipCompat.setSourceRectHint((PictureInPictureParams.Builder) this.target, rect);
        try {
            activity.setPictureInPictureParams(((PictureInPictureParams.Builder) this.target).build());
        } catch (Exception e) {
            // Exceptions from setPictureInPictureParams are printed and swallowed, so the caller
            // cannot tell whether the params were applied.
            e.printStackTrace();
        }
    }

    public void enterPipWithAspect(Activity activity, int width, int height, int mode, boolean manual) {
        try {
            // Returns without touching the builder when support is missing or the activity is
            // already in picture-in-picture. When manual is false, entry also requires the static
            // getBackground() call to return 2; a manual request skips that check.
            if (isPipUnsupported() || activity.isInPictureInPictureMode() || !manual && com.bumptech.glide.d.getBackground() != 2) {
                return;
            }
            int sdk = Build.VERSION.SDK_INT;
            // Both API 31 setters change the shared builder. Their settings therefore stay in
            // place for later calls to enterPipMode and updatePipActions, which build from the
            // same builder.
            if (sdk >= 31) {
                PipApi31.setSeamlessResize((PictureInPictureParams.Builder) this.target);
            }
            if (sdk >= 31) {
                PipApi31.setAutoEnter((PictureInPictureParams.Builder) this.target);
            }
            // Mode 1 forces 16:9 and mode 2 forces 4:3 whatever the size; every other mode uses
            // the clamped width:height.
            if (mode == 1) {
                PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.target;
                PipCompat.setAspectRatio(builder, new Rational(16, 9));
            } else if (mode != 2) {
                PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.target;
                // Keep the ratio between 100:239 and 239:100
                Rational ratio = new Rational(239, 100);
                Rational minimum = new Rational(100, 239);
                // Examples: 1920x1080 gives about 1.78 and is kept. 3000x1000 gives 3.0, which is
                // above 2.39, so the 239:100 start value stays. 1000x3000 gives about 0.33, which
                // is below 0.42, so the ratio becomes 100:239.
                Rational requested = new Rational(width, height);
                // A zero height makes the ratio infinite, or undefined when the width is zero
                // too, so it falls back to 16:9.
                if (requested.isInfinite() || requested.isNaN()) {
                    ratio = new Rational(16, 9);
                } else if (!(requested.floatValue() > ratio.floatValue())) {
                    if (requested.floatValue() < minimum.floatValue()) {
                        ratio = minimum;
                    } else {
                        ratio = requested;
                    }
                }
                PipCompat.setAspectRatio(builder, ratio);
            } else {
                PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.target;
                PipCompat.setAspectRatio(builder, new Rational(4, 3));
            }
            // The built params combine everything set on the builder so far, including the actions
            // from updatePipActions and the hint from enterPipMode.
            PipCompat.enterPictureInPicture(activity, ((PictureInPictureParams.Builder) this.target).build());
        } catch (Exception e) {
            // Any exception from the steps above is printed and swallowed, so callers cannot tell
            // whether picture-in-picture was entered.
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuModeChange(MenuContainer menuBuilder) {
        // Forwards to the view's menu-builder callback; with none set, the mode change is dropped.
        MenuCallback menuCallback = ((ActionMenuView) this.target).menuBuilderCallback;
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menuBuilder);
        }
    }

    /**
     * Copies the whole stream into the file and returns true only when every read, every write and
     * the close succeed. An IOException yields false and is logged at debug level when the
     * StreamEncoder tag allows it. The options are not read, and the input stream is left open for
     * the caller.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool bufferPool = (ArrayPool) this.target;
        // Borrowed from the pool and handed back in the finally block on both success and failure.
        // read(buffer) uses the array's full length, so a larger array from the pool also works.
        byte[] buffer = (byte[]) bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            // FileOutputStream truncates an existing file, so a failed copy can leave a partial or
            // empty file behind.
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failure during close counts as a failed encode. The
            // second close in finally then does nothing, because the stream is already closed.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            bufferPool.put(buffer);
        }
        return success;
    }

    /**
     * Removes only callbacks posted with this menu as token. This cancels the HoverTask from
     * onItemHoverEnter if its 200 ms have not passed yet.
     */
    @Override
    public void onItemHoverExit(MenuContainer menuBuilder, MenuPresenterState menuPresenterState) {
        ((MenuHostState) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * InputStream.read already yields 0 to 255, so the short holds an unsigned byte. End of stream
     * throws EndOfInputException instead of returning -1.
     */
    @Override
    public short getUInt8() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfInputException();
    }

    /**
     * Big-endian: Java evaluates the left operand first, so the first byte read becomes the high
     * byte. Example: 0x12 then 0x34 gives 0x1234 = 4660. If the stream ends after one byte, the
     * method throws and that byte is lost.
     */
    @Override
    public int getUInt16() throws IOException {
        return (getUInt8() << 8) | getUInt8();
    }

    /**
     * For the holder's own root menu, returns false and notifies no one. For any other container,
     * the submenu item's id is stored before forwarding, so it is recorded even when no callback
     * is set.
     */
    @Override
    public boolean onOpenSubMenu(MenuContainer menuBuilder) {
        MenuHolder menuHolder = (MenuHolder) this.target;
        if (menuBuilder == menuHolder.menu) {
            return false;
        }
        // Any container other than the root is assumed to be a MenuItemImpl; a different type
        // throws ClassCastException.
        menuHolder.openSubMenuId = ((MenuItemImpl) menuBuilder).item.id;
        MenuPresenterCallback menuPresenterCallback = menuHolder.callback;
        if (menuPresenterCallback != null) {
            return menuPresenterCallback.onOpenSubMenu(menuBuilder);
        }
        return false;
    }

    /**
     * Fills the buffer from offset 0 with up to length bytes, looping because a single
     * InputStream.read may return fewer. Example: length 10 with 6 bytes left returns 6, and the
     * next call throws. A length of 0 returns 0 without reading.
     */
    @Override
    public int read(int length, byte[] buffer) throws IOException {
        int read = 0;
        int total = 0;
        while (total < length && (read = ((InputStream) this.target).read(buffer, total, length - total)) != -1) {
            total += read;
        }
        // read is still -1 only if the last read hit end of stream. So a total of 0 with read -1
        // means the stream was already exhausted, which is the only case that throws.
        if (total != 0 || read != -1) {
            return total;
        }
        throw new EndOfInputException();
    }

    @Override
    public void onSelected(int position) {
    }

    @Override
    public void onScrolled(int position, float offset) {
    }

    /**
     * OkHttp callbacks are forwarded unchanged to the RequestHandler target, and the Call is
     * ignored. OkHttp invokes them on a background thread, not the main thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((RequestHandler) this.target).onError(e);
    }

    /**
     * The response is passed on unclosed, so the handler is responsible for closing its body.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((RequestHandler) this.target).onSuccess(response);
    }

    /**
     * Looks for an initializer whose modelClass equals the requested class and calls its factory
     * with the extras. A missing match, or a non-ViewModel result, throws IllegalArgumentException
     * with the class name.
     */
    @Override
    public ViewModel create(Class modelClass, Extras extras) {
        Initializer[] initializers = (Initializer[]) this.target;
        ViewModel viewModel = null;
        // No break after a match, so the last matching initializer wins, and a later match whose
        // factory returns a non-ViewModel resets the result to null.
        for (Initializer initializer : initializers) {
            if (KotlinUtils.areEqual(initializer.modelClass, modelClass)) {
                Object created = initializer.factory.invoke(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return viewModel;
    }

    /**
     * Offers the parse target to each non-null processor in the session's chain, in order. The
     * first processor that handles it sets step to 0 and ends the walk with true. If no processor
     * handles it, the method returns false and step keeps its value.
     */
    public boolean dispatchToProcessors(ParseTarget parseTarget, int index, boolean flag) {
        ProcessingContext context = (ProcessingContext) this.target;
        ParseSession session = (ParseSession) context.session;
        ProcessorChain chain = session.chain;
        AudioState state = (AudioState) context.state;
        for (TrackProcessor processor : chain.processors) {
            if (processor != null) {
                boolean handled = processor.process(parseTarget, index, state, flag, session);
                // Mode is copied even when a processor declines, so later processors and the
                // caller see whatever the previous processor left in the holder.
                parseTarget.mode = session.modeHolder.value;
                if (handled) {
                    parseTarget.step = 0;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts a FormatEventTask whose last argument is 0; onAudioFormatEnabled posts the same task
     * type with 1, and that argument is the only difference between the two.
     */
    public void onAudioFormatChanged(TrackConfig config) {
        // Kind 27 targets the decoder-based renderer (FfmpegAudioRenderer) and every other kind the AudioRenderer;
        // both post events to their sink's handler and drop them when no handler is set.
        switch (this.kind) {
            case 27:
                OutputSink outputSink = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = outputSink.handler;
                if (handler != null) {
                    handler.post(new FormatEventTask(outputSink, config, 0));
                    return;
                }
                return;
            default:
                OutputSink outputSink2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = outputSink2.handler;
                if (handler2 != null) {
                    handler2.post(new FormatEventTask(outputSink2, config, 0));
                    return;
                }
                return;
        }
    }

    /**
     * Same relay as onAudioFormatChanged with a final argument of 1. The event reaches the sink
     * later, on the handler's thread, not during this call.
     */
    public void onAudioFormatEnabled(TrackConfig config) {
        switch (this.kind) {
            case 27:
                OutputSink outputSink = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = outputSink.handler;
                if (handler != null) {
                    handler.post(new FormatEventTask(outputSink, config, 1));
                    return;
                }
                return;
            default:
                OutputSink outputSink2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = outputSink2.handler;
                if (handler2 != null) {
                    handler2.post(new FormatEventTask(outputSink2, config, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Posts the new position to the sink's handler. When no handler is set, the position is
     * dropped, not queued.
     */
    public void onAudioPositionChanged(long position) {
        switch (this.kind) {
            case 27:
                OutputSink outputSink = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = outputSink.handler;
                if (handler != null) {
                    handler.post(new PositionEventTask(outputSink, position));
                    return;
                }
                return;
            default:
                OutputSink outputSink2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = outputSink2.handler;
                if (handler2 != null) {
                    handler2.post(new PositionEventTask(outputSink2, position));
                    return;
                }
                return;
        }
    }

    /**
     * Logs under the renderer's own tag before posting, so the error is recorded even when no
     * handler exists to deliver it.
     */
    public void onAudioSinkError(Exception exception) {
        switch (this.kind) {
            case 27:
                Logger.error("DecoderAudioRenderer", "Audio sink error", exception);
                OutputSink outputSink = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = outputSink.handler;
                if (handler != null) {
                    handler.post(new ErrorEventTask(outputSink, exception, 1));
                    return;
                }
                return;
            default:
                Logger.error("MediaCodecAudioRenderer", "Audio sink error", exception);
                OutputSink outputSink2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = outputSink2.handler;
                if (handler2 != null) {
                    handler2.post(new ErrorEventTask(outputSink2, exception, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Relays the mute state with a MuteNotifier built with 2. As in the other relays, a null
     * handler means the event is lost.
     */
    public void onAudioSinkMuted(boolean muted) {
        switch (this.kind) {
            case 27:
                OutputSink outputSink = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = outputSink.handler;
                if (handler != null) {
                    handler.post(new MuteNotifier(outputSink, muted, 2));
                    return;
                }
                return;
            default:
                OutputSink outputSink2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = outputSink2.handler;
                if (handler2 != null) {
                    handler2.post(new MuteNotifier(outputSink2, muted, 2));
                    return;
                }
                return;
        }
    }

    /**
     * The int size goes to UnderrunTask ahead of bufferSize, in a different order from this
     * method's parameters. Keep that order when changing either signature.
     */
    public void onAudioUnderrunDetected(long bufferSize, int size, long elapsed) {
        switch (this.kind) {
            case 27:
                OutputSink outputSink = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = outputSink.handler;
                if (handler != null) {
                    handler.post(new UnderrunTask(outputSink, size, bufferSize, elapsed, 1));
                    return;
                }
                return;
            default:
                OutputSink outputSink2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = outputSink2.handler;
                if (handler2 != null) {
                    handler2.post(new UnderrunTask(outputSink2, size, bufferSize, elapsed, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Sets the flag directly on the renderer, on the calling thread; nothing is posted to the
     * sink.
     */
    public void onBufferSkipped() {
        switch (this.kind) {
            case 27:
                ((FfmpegAudioRenderer) this.target).bufferSkipped = true;
                return;
            default:
                ((AudioRenderer) this.target).bufferSkipped = true;
                return;
        }
    }

    /**
     * Like onBufferSkipped, sets the flag directly instead of posting, so it takes effect at once
     * on the calling thread.
     */
    public void onEndOfStream() {
        switch (this.kind) {
            case 27:
                ((FfmpegAudioRenderer) this.target).endOfStream = true;
                return;
            default:
                ((AudioRenderer) this.target).endOfStream = true;
                return;
        }
    }

    /**
     * Handles the start of master elements by resetting or allocating the extractor state they
     * scope; unknown ids are ignored. The extractor's output must already be set, because
     * checkStateNotNull runs before any id is examined.
     */
    public void onEbmlElement(long contentPosition, int id, long contentSize) throws ParserException {
        MkvExtractor extractor = (MkvExtractor) this.target;
        Logger.checkStateNotNull(extractor.output);
        switch (id) {
            case 160:
                // Resets per-group state, so a reference flag or discard padding from the previous
                // group does not carry over.
                extractor.blockHasReferenceBlock = false;
                extractor.blockGroupDiscardPaddingNs = 0L;
                return;
            case 174: {
                // Starts a new current track with defaults: -1 marks unset numeric fields, the
                // luminance values are 1000 and 200, audio is one channel at 8000 Hz, flagDefault
                // is true and language is eng. parseElementLong and parseBlockData overwrite these
                // fields as child elements arrive.
                Track track = new Track();
                track.width = -1;
                track.height = -1;
                track.bitsPerChannel = -1;
                track.displayWidth = -1;
                track.displayHeight = -1;
                track.displayUnit = 0;
                track.projectionType = -1;
                track.projectionPoseYaw = 0.0F;
                track.projectionPosePitch = 0.0F;
                track.projectionPoseRoll = 0.0F;
                track.projectionData = null;
                track.stereoMode = -1;
                track.hasColorInfo = false;
                track.colorSpace = -1;
                track.colorTransfer = -1;
                track.colorRange = -1;
                track.maxContentLuminance = 1000;
                track.maxFrameAverageLuminance = 200;
                track.primaryRChromaticityX = -1.0F;
                track.primaryRChromaticityY = -1.0F;
                track.primaryGChromaticityX = -1.0F;
                track.primaryGChromaticityY = -1.0F;
                track.primaryBChromaticityX = -1.0F;
                track.primaryBChromaticityY = -1.0F;
                track.whitePointChromaticityX = -1.0F;
                track.whitePointChromaticityY = -1.0F;
                track.maxMasteringLuminance = -1.0F;
                track.minMasteringLuminance = -1.0F;
                track.channelCount = 1;
                track.audioBitDepth = -1;
                track.sampleRate = 8000;
                track.codecDelayNs = 0L;
                track.seekPreRollNs = 0L;
                track.flagDefault = true;
                track.language = "eng";
                extractor.currentTrack = track;
                return;
            }
            case 187:
                // Clearing this flag lets parseElementLong record one cluster position for the
                // next cue point; further positions for the same point are ignored there.
                extractor.seenClusterPositionForCurrentCuePoint = false;
                return;
            case 19899:
                // Both seek fields go back to -1, so a seek entry only takes values once
                // parseBlockData sets its id and parseElementLong its position.
                extractor.seekEntryId = -1;
                extractor.seekEntryPosition = -1L;
                return;
            case 20533:
                // As in every track-level case here, the assertion runs before currentTrack is
                // dereferenced.
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.hasContentEncryption = true;
                return;
            case 21968:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.hasColorInfo = true;
                return;
            case 408125543: {
                long segmentPosition = extractor.segmentContentPosition;
                // The first element records where its content starts. A later one at the same
                // position is accepted, but one at another position throws, because the extractor
                // keeps only one segment position and size.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ParserException.malformed(null, "Multiple Segment elements not supported");
                }
                extractor.segmentContentPosition = contentPosition;
                extractor.segmentContentSize = contentSize;
                return;
            }
            case 475249515:
                // Fresh lists discard cue data from any earlier cue element; parseElementLong
                // appends times and cluster positions to them.
                extractor.cueTimesUs = new LongList(7, false);
                extractor.cueClusterPositions = new LongList(7, false);
                return;
            case 524531317:
                // Acts only until sentSeekMap is set. With cue seeking enabled and a known cue
                // position, it only sets seekForCues and leaves the map for later. Otherwise it
                // sends an unseekable map with the current duration at once.
                if (!extractor.sentSeekMap) {
                    if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                        extractor.seekForCues = true;
                    } else {
                        extractor.output.seekMap(new UnseekableMap(extractor.durationUs));
                        extractor.sentSeekMap = true;
                    }
                }
                return;
            default:
                return;
        }
    }

    public void releaseSession() {
        switch (this.kind) {
            case 27:
                return;
            default:
                SessionSnapshot snapshot;
                // Kind 27 returns without acting. Here the snapshot is read under the renderer's
                // lock but notified outside it, so the observer's callback runs without that lock
                // held. The snapshot must be a SessionObserver or the cast throws.
                AudioRenderer audioRenderer = (AudioRenderer) this.target;
                synchronized (audioRenderer.lock) {
                    snapshot = audioRenderer.sessionSnapshot;
                }
                if (snapshot != null) {
                    ((SessionObserver) snapshot).notifyChanged();
                    return;
                }
                return;
        }
    }

    public void setPendingFlag(int flag, boolean enabled) {
        FlagSet flagSet = (FlagSet) this.target;
        if (enabled) {
            // With enabled true, the flag joins the kind-6 flag set.
            flagSet.add(flag);
        } else {
            flagSet.getClass();
        }
    }

    /**
     * Returns the shared EmptyMultimap when there are no entries. Otherwise each key's values are
     * copied into an immutable collection, keys with no values are dropped, and the size is the
     * total value count. Example: a -> [x, y] and b -> [] give one key and size 2.
     */
    public ImmutableMultimap toImmutableMultimap() {
        Set set = ((Multimap) this.target).entrySet();
        if (set.isEmpty()) {
            return EmptyMultimap.INSTANCE;
        }
        MapEntries entries = (MapEntries) set;
        // The entry set must be a MapEntries view, because its backing map supplies the capacity
        // hint for the builder.
        FactoryArgs builder = new FactoryArgs(((Multimap) entries.map).size(), 12);
        int size = 0;
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Object key = entry.getKey();
            AbstractCollection values = CollectionUtils.copyOf((Collection) entry.getValue());
            if (!values.isEmpty()) {
                builder.put(key, values);
                size = values.size() + size;
            }
        }
        return new ImmutableMultimap(builder.build(), size);
    }

    public void updatePipActions(Activity activity, boolean playing) {
        if (!isPipUnsupported()) {
            // Builds three buttons in a fixed order: rewind, then pause while playing or play
            // otherwise, then forward. Each carries its PipActions string to ActionReceiver.
            ArrayList<RemoteAction> actions = new ArrayList<>();
            actions.add(createPipAction(activity, R.drawable.ic_pip_rewind, R.string.pip_rewind, PipActions.REWIND));
            actions.add(playing ? createPipAction(activity, R.drawable.ic_pip_pause, R.string.pip_pause, PipActions.PAUSE) : createPipAction(activity, R.drawable.ic_pip_play, R.string.pip_play, PipActions.PLAY));
            actions.add(createPipAction(activity, R.drawable.ic_pip_forward, R.string.pip_forward, PipActions.FORWARD));
            try {
                // setActions changes the shared builder before build runs, so the new actions stay
                // in it even if pushing the params fails. Later enterPipWithAspect calls include
                // them.
                activity.setPictureInPictureParams(((PictureInPictureParams.Builder) this.target).setActions(actions).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onRendererDisabled() {
        switch (this.kind) {
            case 27:
                return;
            default:
                // Kind 27 does nothing. For AudioRenderer targets, empty message 2 goes to the
                // session owner's handler, so it is handled on that handler's thread; a null
                // session reference does nothing.
                AudioRenderer audioRenderer = (AudioRenderer) this.target;
                SessionRef sessionRef = audioRenderer.sessionRef;
                if (sessionRef != null) {
                    sessionRef.owner.handler.sendEmptyMessage(2);
                    return;
                }
                return;
        }
    }

    public void onRendererEnabled() {
        switch (this.kind) {
            case 27:
                return;
            default:
                // Unlike onRendererDisabled, sets sleepRequested on the owner directly on the
                // calling thread instead of going through its handler.
                AudioRenderer audioRenderer = (AudioRenderer) this.target;
                SessionRef sessionRef = audioRenderer.sessionRef;
                if (sessionRef != null) {
                    sessionRef.owner.sleepRequested = true;
                    return;
                }
                return;
        }
    }

    /**
     * Reads binary element bodies. Blocks 161 and 163 run as a state machine kept in
     * extractor.blockState: 0 reads the track number, 1 reads the timecode, flags and lace sizes,
     * and 2 writes samples. Because the step is stored on the extractor, a repeated call resumes
     * there instead of rereading. Other ids copy or skip their payload, and an unknown id throws.
     */
    public void parseBlockData(int id, int contentSize, ExtractorInput input) throws IOException {
        MkvExtractor extractor = (MkvExtractor) this.target;
        SparseArray tracks = extractor.tracks;
        // Counts header bytes already in scratch: 4 covers the three fixed bytes plus the
        // lace-count byte. The Xiph and EBML loops advance it as they read size bytes.
        int headerSize = 4;
        if (id == 161 || id == 163) {
            int blockState = extractor.blockState;
            ParsableBuffer scratch = extractor.scratch;
            if (blockState == 0) {
                VarintReader varintReader = extractor.varintReader;
                // Reads the track number as an unsigned varint of up to 8 bytes and keeps its
                // length, because every size below subtracts that length from contentSize.
                extractor.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintReader.lastLength;
                extractor.blockDurationUs = -9223372036854775807L;
                extractor.blockState = 1;
                scratch.reset(0);
            }
            Track track = (Track) tracks.get(extractor.blockTrackNumber);
            if (track == null) {
                // Blocks for tracks not in the table are skipped whole. Only the varint has been
                // read so far, so contentSize minus its length remains.
                input.skipFully(contentSize - extractor.blockTrackNumberLength);
                extractor.blockState = 0;
                return;
            }
            track.output.getClass();
            if (extractor.blockState == 1) {
                extractor.readScratch(input, 3);
                // Bits 1 and 2 of the flags byte select the lacing: 0 none, 1 Xiph, 2 fixed size,
                // 3 EBML. Example: flags 0x06 give (6 & 6) >> 1 = 3.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    extractor.blockSampleCount = 1;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    extractor.blockSampleSizes = sizes;
                    // Without lacing, the single sample fills the rest of the block: contentSize
                    // minus the varint and the three fixed bytes. Example: contentSize 100 with a
                    // 1-byte track number gives 96.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
                } else {
                    extractor.readScratch(input, 4);
                    // The lace byte holds the count minus one, so 0 means one sample and 255 means
                    // 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    extractor.blockSampleCount = sampleCount;
                    // The array is reused across blocks and grows to at least double its old
                    // length. Entries past blockSampleCount may hold stale sizes, so only the
                    // first blockSampleCount entries are valid.
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    extractor.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: sizes are sums of bytes until one is below 255
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int lastIndex;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int next = headerSize + 1;
                                    extractor.readScratch(input, next);
                                    // Each byte is added to the current size until one is below
                                    // 255. Example: bytes 255 then 10 give 265.
                                    int value = scratch.data[headerSize] & 0xff;
                                    int sum = extractor.blockSampleSizes[sampleIndex] += value;
                                    if (value != 255) {
                                        totalSize += sum;
                                        sampleIndex++;
                                        headerSize = next;
                                        break;
                                    }
                                    headerSize = next;
                                }
                            }
                            // The last sample gets what is left after the varint, the header bytes
                            // and the earlier samples. Example: contentSize 1000, a 1-byte track
                            // number, headerSize 6 and an earlier size of 265 give 728.
                            extractor.blockSampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.malformed(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing: the first size is a varint, later ones are signed differences
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int lastIndex;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0;
                                int next = headerSize + 1;
                                extractor.readScratch(input, next);
                                // A zero first byte has no marker bit, so no varint width can be
                                // found.
                                if (scratch.data[headerSize] == 0) {
                                    throw ParserException.malformed(null, "No valid varint length mask found");
                                }
                                int lengthIndex = 0;
                                long readValue;
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        readValue = 0L;
                                        headerSize = next;
                                        break;
                                    }
                                    // The first set bit, counted from the top, gives the number of
                                    // extra bytes: lengthIndex 0 means a 1-byte varint, 1 a 2-byte
                                    // one, and so on.
                                    int mask = 1 << 7 - lengthIndex;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        lengthIndex++;
                                        continue;
                                    }
                                    int end = next + lengthIndex;
                                    extractor.readScratch(input, end);
                                    // The marker bit is masked off and the remaining bytes are
                                    // appended big-endian. Example: bytes 0x40 0x05 give
                                    // lengthIndex 1 and the value 5.
                                    readValue = scratch.data[headerSize] & 0xff & ~mask;
                                    for (; next < end; next++) {
                                        readValue = readValue << 8 | scratch.data[next] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        // Sizes after the first are signed deltas: subtracting
                                        // 2^(7n-1)-1 for an n-byte varint centres the range on
                                        // zero. Example: the 1-byte varint 0xBF carries 63, and 63
                                        // - 63 = 0.
                                        readValue -= (1L << lengthIndex * 7 + 6) - 1L;
                                    }
                                    headerSize = end;
                                    break;
                                }
                                // The delta must fit in an int before it is added to the previous
                                // size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.malformed(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) readValue;
                                int[] sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // Each later size is the previous size plus its delta.
                                    // Example: a first size of 500 followed by a delta of -20
                                    // gives 480.
                                    sampleSize += sampleSizes[sampleIndex - 1];
                                }
                                sampleSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                            }
                            extractor.blockSampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing
                        int laceSize = contentSize - extractor.blockTrackNumberLength - 4;
                        int count = extractor.blockSampleCount;
                        Arrays.fill(sizes, 0, count, laceSize / count);
                    }
                }
                byte[] data = scratch.data;
                // The timecode is a signed 16-bit offset from the cluster timecode; data[0] is
                // sign-extended when the byte becomes an int, before the shift. Example: bytes
                // 0xFF 0xF6 give -10.
                int high = data[0] << 8;
                int timecode = data[1] & 0xff | high;
                long clusterTimecodeUs = extractor.clusterTimecodeUs;
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // The flags become 1 for every block of a track whose type is 2, and for a 163
                // block with the top flag bit set. All other blocks get 0.
                extractor.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                extractor.blockState = 2;
                extractor.blockSampleIndex = 0;
            }
            if (id == 163) {
                while (true) {
                    int sampleIndex = extractor.blockSampleIndex;
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break;
                    }
                    int written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = extractor.blockTimeUs;
                    // Each laced sample is stamped with blockTimeUs plus its index times the
                    // track's default duration, converted from ns to us. Example: 20,000,000 ns at
                    // index 2 adds 40,000 us.
                    extractor.commitSampleToOutput(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, extractor.blockFlags, written, 0);
                    extractor.blockSampleIndex++;
                }
                // Reset only after every sample is committed, so a repeated call continues from
                // blockSampleIndex.
                extractor.blockState = 0;
                return;
            }
            while (true) {
                int sampleIndex = extractor.blockSampleIndex;
                if (sampleIndex >= extractor.blockSampleCount) {
                    return;
                }
                int[] sizes = extractor.blockSampleSizes;
                // For 161, the sizes are replaced by what writeSampleData returns and nothing is
                // committed here. blockState stays 2, which lets the 165 branch below accept
                // additional data for this block.
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true);
                extractor.blockSampleIndex++;
            }
        } else if (id == 165) {
            if (extractor.blockState == 2) {
                Track track = (Track) tracks.get(extractor.blockTrackNumber);
                // Additional data is read only while a block is in state 2, and kept only when the
                // additional id is 4 on a V_VP9 track; otherwise it is skipped.
                if (extractor.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                    ParsableBuffer additionalData = extractor.blockAdditionalData;
                    additionalData.reset(contentSize);
                    input.readFully(additionalData.data, 0, contentSize, false);
                } else {
                    input.skipFully(contentSize);
                }
            }
        } else if (id == 16877) {
            extractor.assertInTrackEntry(id);
            Track track = extractor.currentTrack;
            int blockAddIdType = track.blockAddIdType;
            // Only two blockAddIdType values, stored earlier by parseElementLong, keep the payload
            // on the track; any other type is skipped.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(contentSize);
            } else {
                input.readFully(track.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize, false);
            }
        } else if (id == 16981) {
            extractor.assertInTrackEntry(id);
            input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize, false);
        } else if (id == 18402) {
            // The key id is read before the track assertion, so its bytes are consumed from the
            // input even if the assertion then throws.
            byte[] keyId = new byte[contentSize];
            input.readFully(keyId, 0, contentSize, false);
            extractor.assertInTrackEntry(id);
            extractor.currentTrack.cryptoData = new CryptoData(1, keyId, 0, 0);
        } else if (id == 21419) {
            ParsableBuffer seekEntryIdBytes = extractor.seekEntryIdBytes;
            Arrays.fill(seekEntryIdBytes.data, (byte) 0);
            // Right-aligns a body of up to 4 bytes in the zeroed 4-byte buffer and reads it as an
            // unsigned big-endian int. Example: a 2-byte body 0x1A 0x2B leaves 00 00 1A 2B and
            // gives 6699.
            input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize, false);
            seekEntryIdBytes.setPosition(0);
            extractor.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
        } else if (id == 25506) {
            extractor.assertInTrackEntry(id);
            input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize, false);
        } else if (id == 30322) {
            extractor.assertInTrackEntry(id);
            input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize, false);
        } else {
            throw ParserException.malformed(null, "Unexpected id: " + id);
        }
    }

    /**
     * Track-level ids write into currentTrack after assertInTrackEntry. Block, cluster and cue ids
     * update the per-block or cue state. Header and encoding ids only validate, throwing
     * ParserException for unsupported values. Unknown ids are ignored.
     */
    public void parseElementLong(int id, long value) throws ParserException {
        MkvExtractor extractor = (MkvExtractor) this.target;
        // 20529 accepts only 0 and 20530 only 1. Both are checked before the switch and are not
        // stored.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.type = (int) value;
                        break;
                    case 136:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.flagDefault = value == 1L;
                        break;
                    case 155:
                        // Timecode values go through scaleTimecodeToUs instead of being stored
                        // raw; case 2807729 sets timecodeScale.
                        extractor.blockDurationUs = extractor.scaleTimecodeToUs(value);
                        break;
                    case 159:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.channelCount = (int) value;
                        break;
                    case 176:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.width = (int) value;
                        break;
                    case 179:
                        extractor.assertInCues(id);
                        // Cue times and cluster positions fill parallel lists: one time per 179
                        // element, and at most one position per cue point.
                        extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value));
                        break;
                    case 186:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.height = (int) value;
                        break;
                    case 215:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.number = (int) value;
                        break;
                    case 231:
                        extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value);
                        break;
                    case 238:
                        extractor.blockAdditionalId = (int) value;
                        break;
                    case 241:
                        // Only the first position of each cue point is recorded. Later ones are
                        // ignored until onEbmlElement clears the flag for the next cue point.
                        if (!extractor.seenClusterPositionForCurrentCuePoint) {
                            extractor.assertInCues(id);
                            extractor.cueClusterPositions.add(value);
                            extractor.seenClusterPositionForCurrentCuePoint = true;
                        }
                        break;
                    case 251:
                        extractor.blockHasReferenceBlock = true;
                        break;
                    case 16871:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.blockAddIdType = (int) value;
                        break;
                    case 16980:
                        if (value != 3L) {
                            throw ParserException.malformed(null, "ContentCompAlgo " + value + " not supported");
                        }
                        break;
                    case 17029:
                        // Only read versions 1 and 2 are accepted.
                        if (value < 1L || value > 2L) {
                            throw ParserException.malformed(null, "DocTypeReadVersion " + value + " not supported");
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw ParserException.malformed(null, "EBMLReadVersion " + value + " not supported");
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw ParserException.malformed(null, "ContentEncAlgo " + value + " not supported");
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw ParserException.malformed(null, "AESSettingsCipherMode " + value + " not supported");
                        }
                        break;
                    case 21420:
                        // Stored as value plus segmentContentPosition. Example: 4096 with segment
                        // content at 59 gives 4155.
                        extractor.seekEntryPosition = value + extractor.segmentContentPosition;
                        break;
                    case 21432: {
                        // Maps stereo values 0, 1, 3 and 15 to 0, 2, 1 and 3. Any other value
                        // leaves the -1 set when the track was created.
                        int stereoMode = (int) value;
                        extractor.assertInTrackEntry(id);
                        if (stereoMode != 0) {
                            if (stereoMode != 1) {
                                if (stereoMode != 3) {
                                    if (stereoMode != 15) {
                                        break;
                                    }
                                    extractor.currentTrack.stereoMode = 3;
                                    break;
                                }
                                extractor.currentTrack.stereoMode = 1;
                                break;
                            }
                            extractor.currentTrack.stereoMode = 2;
                            break;
                        }
                        extractor.currentTrack.stereoMode = 0;
                        break;
                    }
                    case 21680:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.displayWidth = (int) value;
                        break;
                    case 21682:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.displayUnit = (int) value;
                        break;
                    case 21690:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.displayHeight = (int) value;
                        break;
                    case 21930:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.flagForced = value == 1L;
                        break;
                    case 21938: {
                        extractor.assertInTrackEntry(id);
                        Track track = extractor.currentTrack;
                        track.hasColorInfo = true;
                        // Setting bits per channel also marks the track as having color info, as
                        // the 21947 and 21968 cases do.
                        track.bitsPerChannel = (int) value;
                        break;
                    }
                    case 21998:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.maxBlockAdditionId = (int) value;
                        break;
                    case 22186:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.codecDelayNs = value;
                        break;
                    case 22203:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.seekPreRollNs = value;
                        break;
                    case 25188:
                        extractor.assertInTrackEntry(id);
                        extractor.currentTrack.audioBitDepth = (int) value;
                        break;
                    case 30114:
                        extractor.blockGroupDiscardPaddingNs = value;
                        break;
                    case 30321: {
                        extractor.assertInTrackEntry(id);
                        // Values 0 to 3 are stored unchanged; any other value leaves the default
                        // of -1.
                        int projectionType = (int) value;
                        if (projectionType != 0) {
                            if (projectionType != 1) {
                                if (projectionType != 2) {
                                    if (projectionType != 3) {
                                        break;
                                    }
                                    extractor.currentTrack.projectionType = 3;
                                    break;
                                }
                                extractor.currentTrack.projectionType = 2;
                                break;
                            }
                            extractor.currentTrack.projectionType = 1;
                            break;
                        }
                        extractor.currentTrack.projectionType = 0;
                        break;
                    }
                    case 2352003:
                        extractor.assertInTrackEntry(id);
                        // Kept in nanoseconds; parseBlockData divides by 1000 when it stamps laced
                        // samples.
                        extractor.currentTrack.defaultSampleDurationNs = (int) value;
                        break;
                    case 2807729:
                        extractor.timecodeScale = value;
                        break;
                    default:
                        switch (id) {
                            case 21945: {
                                extractor.assertInTrackEntry(id);
                                // The two accepted values are swapped, so 1 is stored as 2 and 2
                                // as 1. Other values leave -1.
                                int colorRange = (int) value;
                                if (colorRange != 1) {
                                    if (colorRange != 2) {
                                        break;
                                    }
                                    extractor.currentTrack.colorRange = 1;
                                    break;
                                }
                                extractor.currentTrack.colorRange = 2;
                                break;
                            }
                            case 21946: {
                                extractor.assertInTrackEntry(id);
                                // A -1 result leaves the track's existing value in place.
                                int colorTransfer = ColorInfo.toColorTransfer((int) value);
                                if (colorTransfer != -1) {
                                    extractor.currentTrack.colorTransfer = colorTransfer;
                                }
                                break;
                            }
                            case 21947: {
                                extractor.assertInTrackEntry(id);
                                extractor.currentTrack.hasColorInfo = true;
                                // hasColorInfo is set even when the value maps to -1 and
                                // colorSpace is left unchanged.
                                int colorSpace = ColorInfo.toColorSpace((int) value);
                                if (colorSpace != -1) {
                                    extractor.currentTrack.colorSpace = colorSpace;
                                }
                                break;
                            }
                            case 21948:
                                extractor.assertInTrackEntry(id);
                                extractor.currentTrack.maxContentLuminance = (int) value;
                                break;
                            case 21949:
                                extractor.assertInTrackEntry(id);
                                extractor.currentTrack.maxFrameAverageLuminance = (int) value;
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw ParserException.malformed(null, "ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            throw ParserException.malformed(null, "ContentEncodingOrder " + value + " not supported");
        }
    }

    @Override
    public long skip(long count) throws IOException {
        // Skips up to count bytes and returns how many were skipped, which is less than count only
        // at end of stream. A negative count returns 0. Example: skip(10) with 4 bytes left
        // returns 4.
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0L) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            if (skip > 0L) {
                remaining -= skip;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return count - remaining;
    }
}
