/*
 * Bundles many unrelated roles into one class: each constructor fixes the kind tag and fills the
 * two untyped slots, primary and secondary, and each instance method casts those slots to the
 * types its role expects. Static helpers for toasts and the progress dialog use the shared
 * LiveUtil.instance, whose primary holds the current dialog and whose secondary holds the current
 * toast. Other roles include a parser registry that findParser, resolveUrl and stopParsers walk, a
 * linked queue with head and tail guarded by the object's monitor, and a fragment lifecycle
 * dispatcher that forwards each event to the parent's dispatcher before its own holders. The rest
 * are delegating callbacks for action modes, casting, login results, servlets, emoji spans and
 * window insets. Callbacks shared by several roles, such as onSuccess, onError, onApplyInsets and
 * toString, switch on kind, so an instance must be built by the constructor that matches the
 * methods it will receive.
 */
package app.util;

import com.tornerix.android.tv.R;
import compat.NotificationHelper;
import compat.NotifyTask;
import compat.PermissionChecker;
import compat.SideChannelManager;

import app.database.InsetsDispatcher;
import app.database.InsetsListener;
import app.database.ViewAnimator;
import app.database.ViewCompatHelper;
import app.database.WindowInsetsWrapper;

import app.auth.AuthCallback;
import app.dispatch.ExtensionLoader;
import app.dispatch.Strings;
import app.holder.TypedHolder;
import app.ui.LiveUtil;

import action.ActionModeCallbackTarget;
import actionmode.ActionMode;
import actionmode.MenuCallback;
import appcompat.DelegateImpl;
import appcompat.FadeOutListener;
import dialog.ProgressDialog;
import base.BaseFragment;
import viewbinding.Callback;
import app.callback.ResultCallback;
import collection.ConcurrentMap;
import dialog.CastDialog;
import app.dialog.SubtitleDialog;
import dlna.CastListener;
import dlna.CastSession;
import dlna.SubscriptionHandle;
import emoji.EditableFactory;
import emoji.EmojiWatcher;
import error.ParseException;
import extractor.Extractor;
import app.dialog.FilterDialog;
import graphics.InsetValues;
import inset.PaddingListener;
import alert.AlertDialogBuilder;
import menu.MenuContainer;
import metadata.EventEntry;
import app.model.PlaybackSource;
import padding.RelativePadding;
import parse.Parser;
import parsers.DefaultParser;
import parsers.EpisodeTask;
import parsers.JsonParser;
import parsers.MixParser;
import parsers.ModeParser;
import parsers.PatternParser;
import parsers.SuffixParser;
import parsers.WebParser;
import queue.QueueNode;
import server.ServletEntry;
import server.ServletHolder;
import servlet.ServletEnvironment;
import servlet.ServletSettings;
import tabs.HistoryFragment;
import tabs.HomeFragment;
import tabs.KeepFragment;
import tabs.LiveFragment;
import tabs.SettingFragment;
import tabs.VodFragment;
import task.DownloadTask2;
import widget.PagerView;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsControllerOperation;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.activity.LoginActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;

public final class Messages implements Callback, ServletSettings, InsetsListener, androidx.emoji2.text.EmojiProcessCallback, ActionModeCallbackTarget, AuthCallback, SubscriptionHandle, signal.ActionModeCallbackTarget, MenuCallback {
    // Role tag set by each constructor; the shared callbacks switch on it.
    public final int kind;

    /**
     * The two slots carry no type of their own; every method casts them, so calling a method meant
     * for another role ends in a ClassCastException or a NullPointerException rather than a silent
     * no-op.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 3, used by createExtractor: primary is the loader, and secondary is a flag that starts
     * false and flips to true for good once the extension class cannot be found.
     */
    public Messages(ExtensionLoader loader) {
        this.kind = 3;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Any check result other than 0 returns without posting anything. Both paths use the fixed id
     * 9527 with a null tag, so each new notification replaces the previous one rather than
     * stacking.
     */
    public static void sendNotification(Notification notification) {
        if (PermissionChecker.check(App.instance, "android.permission.POST_NOTIFICATIONS") != 0) return;
        NotificationHelper helper = new NotificationHelper(App.instance);
        Bundle bundle = notification.extras;
        if (bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
            NotifyTask task = new NotifyTask(App.instance.getPackageName(), notification);
            // The side channel manager is created lazily under NotificationHelper.lock, so
            // concurrent callers share one instance and one handler.
            synchronized (NotificationHelper.lock) {
                if (NotificationHelper.sideChannel == null) {
                    NotificationHelper.sideChannel = new SideChannelManager(App.instance.getApplicationContext());
                }
                NotificationHelper.sideChannel.handler.obtainMessage(0, task).sendToTarget();
            }
            // On the side channel path the notification is handed to the queued task, and any copy
            // already posted directly under id 9527 is cancelled.
            helper.manager.cancel(null, 9527);
            return;
        }
        helper.manager.notify(null, 9527, notification);
    }

    /**
     * For an error whose message is "timeout" the result is the resource string, a newline, then
     * "timeout"; a null or empty message yields the resource string alone. The error itself must
     * not be null, because getMessage is called on it.
     */
    public static String getErrorMessage(int resId, Throwable error) {
        if (TextUtils.isEmpty(error.getMessage())) {
            return LiveUtil.getString(resId);
        }
        return LiveUtil.getString(resId) + "\n" + error.getMessage();
    }

    // Resolves matching episode urls in parallel and appends the results to their flag.
    public static void parseEpisodes(List list) throws InterruptedException, ExecutionException {
        // Each flag gets its own pool of 10 threads, so flags are resolved one after another while
        // the episodes within a flag run in parallel.
        for (Flag flag : (List<Flag>) list) {
            ExecutorService executor = Executors.newFixedThreadPool(10);
            ArrayList tasks = new ArrayList();
            Iterator<Episode> it = flag.getEpisodes().iterator();
            // Matching episodes are removed through the iterator, which is what lets the loop
            // change the list while walking it; each removed url becomes one EpisodeTask.
            while (it.hasNext()) {
                String url = it.next().getUrl();
                if (PatternParser.PATTERN.matcher(url).find()) {
                    tasks.add(new EpisodeTask(url, 0));
                    it.remove();
                }
            }
            try {
                // invokeAll waits at most 30 seconds in total, and tasks still running then are
                // cancelled, so get on them throws and stops the loop. Results are appended after
                // the episodes that did not match: with episodes a (match), b and c (match), the
                // list ends as b, then a's results, then c's results.
                for (Object future : executor.invokeAll(tasks, 30L, TimeUnit.SECONDS)) {
                    flag.getEpisodes().addAll((Collection) ((Future) future).get());
                }
            } finally {
                // shutdownNow runs even when get throws, interrupting any workers that are still
                // busy so no threads stay behind for that flag.
                executor.shutdownNow();
            }
        }
    }

    /**
     * Any earlier dialog is dismissed first, so at most one progress dialog tracked by
     * LiveUtil.instance is showing; the new dialog replaces it in primary.
     */
    public static void showProgress(Context context) {
        dismissProgress();
        Messages instance = LiveUtil.instance;
        TypedHolder holder = TypedHolder.ofRootView(LayoutInflater.from(context).inflate(R.layout.view_progress, (ViewGroup) null, false));
        Dialog dialog = new AlertDialogBuilder(context).setView((ProgressBar) holder.value).create();
        instance.primary = dialog;
        // The window background is made transparent so only the inflated progress bar shows, not
        // the dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((ProgressDialog) instance.primary).show();
    }

    /**
     * Any exception from the cast or from dismiss is swallowed; the slot is not cleared, so a
     * later call dismisses the same dialog again.
     */
    public static void dismissProgress() {
        Messages instance = LiveUtil.instance;
        try {
            if (((ProgressDialog) instance.primary) != null) {
                ((ProgressDialog) instance.primary).dismiss();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * A resource id of 0 is skipped, so callers can pass 0 to mean that no message is shown.
     */
    public static void showToastRes(int resId) {
        if (resId != 0) {
            showToast(LiveUtil.getString(resId));
        }
    }

    /**
     * The previous toast is cancelled before the new one is shown, so rapid calls replace each
     * other instead of queuing. An empty or null text only cancels the current toast.
     */
    public static void showToast(String text) {
        Messages instance = LiveUtil.instance;
        Toast toast = (Toast) instance.secondary;
        if (toast != null) {
            toast.cancel();
        }
        if (!TextUtils.isEmpty(text)) {
            Toast newToast = Toast.makeText(App.instance, text, Toast.LENGTH_LONG);
            instance.secondary = newToast;
            newToast.show();
        }
    }

    /**
     * Same pattern in every dispatch method: the parent's lifecycleCallbacksDispatcher hears the event first with
     * onlyRecursive true, then the registered holders. When onlyRecursive is set, only holders
     * with recursive set are visited.
     */
    public final void dispatchActivityCreated(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.host.context;
        Fragment parent = manager.parent;
        if (parent != null) {
            // The parent's dispatcher is always called with true, so at that level only holders
            // that asked for recursive events are reached.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                // No callback method is invoked for this event; getClass only forces a
                // NullPointerException when a holder has no callback.
                holder.callback.getClass();
            }
        }
    }

    /**
     * The record layout is: scheme bytes, a 0 byte, value bytes (null written as empty), a 0 byte,
     * duration as 8 bytes, id as 8 bytes, then the raw data. For scheme "ab", a null value, and 3
     * data bytes the result is 2+1+0+1+8+8+3 = 23 bytes. writeBytes keeps only the low byte of
     * each char.
     */
    public final byte[] encodeEntry(EventEntry entry) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.primary;
        // The buffer from the kind 22 constructor is reused, so reset clears the previous record;
        // without it each result would also carry every earlier entry.
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        try {
            dataOutputStream.writeBytes(entry.scheme);
            dataOutputStream.writeByte(0);
            String value = entry.value;
            if (value == null) {
                value = "";
            }
            dataOutputStream.writeBytes(value);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(entry.duration);
            dataOutputStream.writeLong(entry.id);
            dataOutputStream.write(entry.data);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the page for a tab position, creating it on first use: positions 0 to 5 map to home,
     * vod, live, history, keep and setting. The transaction hides the current primary navigation
     * fragment, makes the shown page the new primary navigation fragment, and then runs at once
     * through execSingleAction, not on a later frame.
     */
    public final void showTab(int position) {
        FragmentManager manager = (FragmentManager) this.primary;
        manager.getClass();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
        // Pages are found by the "android:switcher:" tag plus the position, so a page added
        // earlier is shown again instead of being recreated.
        Fragment current = manager.findFragmentByTag("android:switcher:" + position);
        FragmentManager owner = transaction.manager;
        if (current == null) {
            ViewGroup viewGroup = (ViewGroup) this.secondary;
            int id = viewGroup.getId();
            if (position == 0) {
                current = new HomeFragment();
            } else if (position == 1) {
                current = new VodFragment();
            } else {
                current = position == 2 ? new LiveFragment() : position == 3 ? new HistoryFragment() : position == 4 ? new KeepFragment() : position == 5 ? new SettingFragment() : null;
            }
            // A new page is added into the container held in secondary, under its switcher tag, so
            // later calls find it by that tag.
            transaction.doAddOp(id, current, Strings.append(position, "android:switcher:"), 1);
        } else {
            FragmentManager attached = current.fragmentManager;
            // A fragment owned by a different FragmentManager is rejected, because this
            // transaction can only move fragments of its own manager.
            if (attached == null || attached == owner) {
                transaction.addOp(new androidx.fragment.app.FragmentTransactionOp(5, current));
            } else {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + current.toString() + " is already attached to a FragmentManager.");
            }
        }
        // The fragment that was primary navigation until now is hidden, so only one tab page stays
        // visible.
        Fragment primaryNavigation = manager.primaryNav;
        if (primaryNavigation != null) {
            FragmentManager attached = primaryNavigation.fragmentManager;
            if (attached == null || attached == owner) {
                transaction.addOp(new androidx.fragment.app.FragmentTransactionOp(4, primaryNavigation));
            } else {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + primaryNavigation.toString() + " is already attached to a FragmentManager.");
            }
        }
        FragmentManager attached = current.fragmentManager;
        if (attached == null || attached == owner) {
            transaction.addOp(new androidx.fragment.app.FragmentTransactionOp(8, current));
            // Reordering is allowed before the transaction runs; execSingleAction then commits
            // synchronously, so the page is visible when showTab returns.
            transaction.reorderingAllowed = true;
            if (!transaction.addToBackStack) {
                owner.execSingleAction(transaction, true);
                return;
            }
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment " + current.toString() + " is already attached to a FragmentManager.");
    }

    /**
     * Returns false when no page with that tag exists or when it exists but is not visible.
     */
    public final boolean isPageVisible(int position) {
        BaseFragment page = (BaseFragment) ((FragmentManager) this.primary).findFragmentByTag(Strings.append(position, "android:switcher:"));
        return page != null && page.isVisible();
    }

    public final void dispatchAttach(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Forwarding happens before the local holders, so callbacks registered on an ancestor
            // hear the event first.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchAttach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchCreate(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Same as the other dispatchers: the ancestor's recursive holders hear the create
            // event first, then the local ones.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchDestroy(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.host.context;
        Fragment parent = manager.parent;
        if (parent != null) {
            // The parent's dispatcher gets destroy first; local holders are then only null-checked
            // through getClass.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchDestroyView(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyView(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    /**
     * Holders whose callback belongs to the given fragment unregister themselves and place the new
     * view into that callback's container, so this acts once per registration. Iterating the
     * CopyOnWriteArrayList works on a snapshot, so removing a holder during the loop does not
     * disturb it.
     */
    public final void dispatchFragmentView(Fragment fragment, View view, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentView(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                DownloadTask2 downloadTask2 = holder.callback;
                FragmentManager manager = (FragmentManager) this.secondary;
                if (fragment == ((Fragment) downloadTask2.fragment)) {
                    Messages messages = manager.lifecycleCallbacksDispatcher;
                    // The list is locked while searching, so a registration running at the same
                    // moment cannot shift indices between the size check and the removal.
                    synchronized (messages.primary) {
                        try {
                            int i = 0;
                            while (true) {
                                if (i >= ((CopyOnWriteArrayList) messages.primary).size()) {
                                    break;
                                } else if (((FragmentLifecycleCallbacksHolder) ((CopyOnWriteArrayList) messages.primary).get(i)).callback == downloadTask2) {
                                    ((CopyOnWriteArrayList) messages.primary).remove(i);
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) downloadTask2.adapter;
                    FrameLayout frameLayout = (FrameLayout) downloadTask2.container;
                    adapter.getClass();
                    // The created view is attached to the callback's FrameLayout only after the
                    // callback has unregistered, so a later view event for the same fragment does
                    // not add it again.
                    androidx.viewpager2.adapter.FragmentStateAdapter.addViewToContainer(view, frameLayout);
                }
            }
        }
    }

    public final void dispatchHidden(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Hidden events reach the parent dispatcher with true first, then local holders
            // filtered by onlyRecursive.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchHidden(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchPause(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Pause follows the same order: ancestor's recursive holders, then the local ones.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchResume(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Resume follows the same order: ancestor's recursive holders, then the local ones.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchSaveState(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Save-state is forwarded to the ancestor first with true, then local holders are
            // visited.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchSaveState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    public final void dispatchStart(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Start follows the same order: ancestor's recursive holders, then the local ones.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // Action item clicks go unchanged to the wrapped MenuCallback in primary, and its result
        // is returned.
        return ((MenuCallback) this.primary).onActionItemClicked(mode, menuItem);
    }

    /**
     * Looks up the extension's constructor under the flag's lock, then builds the extractor
     * outside it with args as constructor arguments. A missing class sets the flag, so that call
     * and every later one return null without looking again; any other lookup failure is rethrown
     * as a RuntimeException and leaves the flag unset.
     */
    public Extractor createExtractor(Object... args) {
        AtomicBoolean unavailable = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (unavailable) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtensionLoader) this.primary).getConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e2) {
            // A failing constructor call surfaces as an IllegalStateException wrapping the cause.
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    /**
     * Returns the first parser in list order whose matches accepts the url key and host, or null.
     * Hosts are lowercased and trimmed, so Example.COM is compared as example.com; a null url or a
     * url without a host gives an empty host.
     */
    public final Parser findParser(String url) {
        String normalizedHost;
        String host;
        if (url == null) {
            host = "";
        } else {
            host = Uri.parse(url).getHost();
        }
        if (host == null) {
            normalizedHost = "";
        } else {
            normalizedHost = host.toLowerCase().trim();
        }
        // The key from LiveUtil.urlKey is computed from the raw url, so it is passed even when the
        // host is empty.
        String key = LiveUtil.urlKey(url);
        Iterator it = ((ArrayList) this.primary).iterator();
        while (it.hasNext()) {
            Parser parser = (Parser) it.next();
            if (parser.matches(key, normalizedHost)) {
                return parser;
            }
        }
        return null;
    }

    /**
     * Copies the platform metadata into the compat type through a parcel round trip and keeps the
     * original in metadataFwk. Returns null when the session has none.
     */
    public MediaMetadataCompat getMetadata() {
        MediaMetadata metadata = ((android.support.v4.media.session.MediaControllerImplApi21) this.primary).controllerFwk.getMetadata();
        MediaMetadataCompat compat;
        if (metadata != null) {
            ConcurrentMap keys = MediaMetadataCompat.METADATA_KEYS_TYPE;
            Parcel parcel = Parcel.obtain();
            metadata.writeToParcel(parcel, 0);
            // The parcel must be rewound to position 0 after writing, or createFromParcel would
            // read past the written data.
            parcel.setDataPosition(0);
            compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            // The parcel is recycled once the compat copy has been read, so it must not be touched
            // afterwards.
            parcel.recycle();
            compat.metadataFwk = metadata;
        } else {
            compat = null;
        }
        return compat;
    }

    public final void dispatchStop(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Stop reaches the ancestor's recursive holders first, then the local holders.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    @Override
    public final Object getResult() {
        // Returns the spannable that handleEmoji built, or null when no emoji span was added
        // during this pass.
        return (androidx.emoji2.text.UnprecomputeTextOnModificationSpannable) this.primary;
    }

    @Override
    public final void onFailure() {
        // Events from a released cast session are ignored; otherwise a failure only shows the cast
        // error toast.
        CastSession session = (CastSession) this.primary;
        if (!session.released) {
            ((CastDialog) ((CastListener) this.secondary)).getClass();
            showToastRes(R.string.error_cast);
        }
    }

    @Override
    public final void onEvent(String name, EventedValue eventedValue) {
        // Evented values are dropped once the session is released.
        CastSession session = (CastSession) this.primary;
        if (!session.released) {
            ((CastListener) this.secondary).getClass();
        }
    }

    /**
     * When bit 4 of cacheFlags is set no span is added. The result is true either way.
     */
    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer rasterizer) {
        if ((rasterizer.cacheFlags & 4) > 0) {
            return true;
        }
        // The spannable is created on the first emoji only: an input that is already Spannable is
        // wrapped as is, any other input is copied into a SpannableString. Later calls reuse it,
        // so spans from one pass gather on one object.
        if (((androidx.emoji2.text.UnprecomputeTextOnModificationSpannable) this.primary) == null) {
            this.primary = new androidx.emoji2.text.UnprecomputeTextOnModificationSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((ResultCallback) this.secondary).getClass();
        ((androidx.emoji2.text.UnprecomputeTextOnModificationSpannable) this.primary).setSpan(new androidx.emoji2.text.TypefaceEmojiSpan(rasterizer), start, end, 33);
        return true;
    }

    @Override
    public final void onReady() {
        // When the session is still live, playback starts with the config's url and name, and the
        // dialog acts as the player's callback.
        CastSession session = (CastSession) this.primary;
        if (!session.released) {
            CastDialog dialog = (CastDialog) ((CastListener) this.secondary);
            dialog.player.start(dialog.config.getUrl(), dialog.config.getName(), dialog);
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ViewGroup viewGroup = ((DelegateImpl) this.secondary).subDecor;
        WeakHashMap weakHashMap = ViewCompatHelper.animators;
        // Insets are requested again on the sub decor before the wrapped callback builds the mode,
        // so the layout can account for the action mode bar.
        InsetsDispatcher.requestApplyInsets(viewGroup);
        return ((MenuCallback) this.primary).onCreateActionMode(mode, menu);
    }

    @Override
    public final String getInitParameter(String name) {
        HashMap hashMap = ((ServletHolder) this.primary).initParams;
        // Null means either that the holder has no init parameter map at all or that the name is
        // not in it.
        if (hashMap == null) {
            return null;
        }
        return (String) hashMap.get(name);
    }

    @Override
    public final Enumeration getInitParameterNames() {
        HashMap hashMap = ((ServletHolder) this.primary).initParams;
        // With no map an empty enumeration is returned instead of null, so callers can always loop
        // over it.
        return Collections.enumeration(hashMap == null ? Collections.EMPTY_LIST : hashMap.keySet());
    }

    @Override
    public final View getRoot() {
        // Both branches return primary as a FrameLayout, so the kind does not change the result.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.primary;
            default:
                return (FrameLayout) this.primary;
        }
    }

    @Override
    public final ServletEnvironment getServletContext() {
        // The context comes from the holder's handler, not from the entry in secondary.
        return ((ServletHolder) this.primary).handler.context;
    }

    @Override
    public final String getServletName() {
        // The name is read from the entry in secondary.
        return ((ServletEntry) this.secondary).name;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, MenuContainer menuContainer) {
        // Preparing the action mode is delegated unchanged to the wrapped callback.
        return ((MenuCallback) this.primary).onPrepareActionMode(mode, menuContainer);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        ((MenuCallback) this.primary).onDestroyActionMode(mode);
        DelegateImpl delegate = (DelegateImpl) this.secondary;
        if (delegate.actionModePopup != null) {
            // A pending runnable that would show the action mode popup is removed, so the popup
            // cannot appear after the mode has ended.
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            ViewAnimator running = delegate.fadeAnimator;
            // Any running fade is cancelled before a new one starts, so two animators never drive
            // the same view's alpha at once.
            if (running != null) {
                running.cancel();
            }
            ViewAnimator fade = ViewCompatHelper.animate(delegate.actionModeView);
            fade.alpha(0.0f);
            delegate.fadeAnimator = fade;
            // The new fade animates alpha to 0 and is stored as the current animator, so a later
            // call can cancel it.
            fade.setListener(new FadeOutListener(this, 2));
        }
        // The mode is cleared before insets are reapplied and the back callback is updated, so
        // both see that no action mode is active.
        delegate.actionMode = null;
        ViewGroup viewGroup = delegate.subDecor;
        WeakHashMap weakHashMap = ViewCompatHelper.animators;
        InsetsDispatcher.requestApplyInsets(viewGroup);
        delegate.updateBackCallback();
    }

    @Override
    public final void onLost() {
        CastSession session = (CastSession) this.primary;
        if (!session.released) {
            ((CastDialog) ((CastListener) this.secondary)).getClass();
            showToastRes(R.string.error_cast);
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        // Kind 7 spreads insets over the pager's children; every other kind copies the stored
        // starting padding into a fresh object and hands it to the padding listener in primary, so
        // the stored values stay unchanged from call to call.
        switch (this.kind) {
            case 7:
                WindowInsetsWrapper applied = ViewCompatHelper.onApplyWindowInsets(view, insets);
                // Consumed insets are returned as they are; otherwise the rect is reset from them,
                // because it is a field kept between calls.
                if (!applied.impl.isConsumed()) {
                    Rect rect = (Rect) this.primary;
                    rect.left = applied.getLeft();
                    rect.top = applied.getTop();
                    rect.right = applied.getRight();
                    rect.bottom = applied.getBottom();
                    PagerView pager = (PagerView) this.secondary;
                    int childCount = pager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // Each child gets the pager's full insets rather than what the previous
                        // child left, and the rect keeps the smallest value any child returned per
                        // side. With top 50 and children returning 0 and 50, the rect top ends at
                        // 0, and the returned insets keep a top of 50 minus 0 = 50.
                        WindowInsetsWrapper childInsets = ViewCompatHelper.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
                        rect.left = Math.min(childInsets.getLeft(), rect.left);
                        rect.top = Math.min(childInsets.getTop(), rect.top);
                        rect.right = Math.min(childInsets.getRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                    }
                    // The returned insets are reduced by the per-side minimum; if every child
                    // returned the full 50 on top, the result has a top of 0.
                    return applied.inset(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            default:
                RelativePadding padding = new RelativePadding();
                RelativePadding initial = (RelativePadding) this.secondary;
                padding.start = initial.start;
                padding.top = initial.top;
                padding.end = initial.end;
                padding.bottom = initial.bottom;
                return ((PaddingListener) this.primary).onApply(view, insets, padding);
        }
    }

    public final void dispatchWindowFocus(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            // Window focus changes reach the ancestor first with true, then local holders.
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchWindowFocus(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    @Override
    public final void onError(String message) {
        int kind = this.kind;
        Object owner = this.secondary;
        // Each case shows the message as a toast and then opens the login screen from the matching
        // owner. Kind 19 and unlisted kinds read secondary as a HomeFragment and skip the login
        // screen when the fragment has no activity; kind 20 takes the activity from primary
        // instead.
        switch (kind) {
            case 18:
                showToast(message);
                LoginActivity.start((LiveActivity) owner);
                return;
            case 19:
            default:
                showToast(message);
                Fragment fragment = (HomeFragment) owner;
                if (fragment.getActivity() != null) {
                    LoginActivity.start(fragment.getActivity());
                }
                return;
            case 20:
                showToast(message);
                LoginActivity.start((Activity) this.primary);
                return;
            case 21:
                showToast(message);
                LoginActivity.start((VideoActivity) owner);
                return;
        }
    }

    public final String resolveUrl(Result result) throws ParseException, UnsupportedEncodingException, InterruptedException {
        // Parse mode is set to 0 when any parser matches and then raised to 1 for a WebParser.
        // Without a match the mode is left untouched and the url is returned unchanged.
        String url = result.getUrl().v();
        Parser parser = findParser(url);
        if (parser != null) {
            result.setParse(0);
        }
        if (parser instanceof WebParser) {
            result.setParse(1);
        }
        return parser != null ? parser.parse(url) : url;
    }

    public final void sendMessage(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        // arg1 is always set to 1, and the bundle and reply messenger travel with the message. A
        // RemoteException from the target messenger is passed on to the caller.
        message.arg1 = 1;
        message.setData(bundle);
        message.replyTo = replyTo;
        ((Messenger) this.primary).send(message);
    }

    /**
     * Removes and returns the head, or null when the queue is empty. When the last node leaves,
     * the tail is cleared too, so head and tail are null together, which enqueue relies on.
     */
    public final synchronized QueueNode poll() {
        QueueNode head = (QueueNode) this.primary;
        if (head != null && (this.primary = head.next) == null) {
            this.secondary = null;
        }
        return head;
    }

    public final void stopParsers() {
        ArrayList parsers = (ArrayList) this.primary;
        // Without a parser list this does nothing; otherwise every parser is stopped in list
        // order.
        if (parsers == null) {
            return;
        }
        Iterator it = parsers.iterator();
        while (it.hasNext()) {
            ((Parser) it.next()).stop();
        }
    }

    /**
     * Waits at most once, for up to one second, then polls, so it can return null after a timeout
     * or an early wakeup. wait releases the monitor, which lets enqueue add a node and notify in
     * the meantime.
     */
    public final synchronized QueueNode take() throws InterruptedException {
        if (((QueueNode) this.primary) == null) {
            wait(1000);
        }
        return poll();
    }

    public final String toString() {
        switch (this.kind) {
            case 2:
                // Kind 2 prints the two inset values as lower and upper bounds; every other kind
                // uses the default Object text.
                return "Bounds{lower=" + ((InsetValues) this.primary) + " upper=" + ((InsetValues) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Appends at the tail. An empty queue makes the node both head and tail, and a head without a
     * tail throws, because enqueue and poll only ever set or clear the two together.
     */
    public final synchronized void enqueue(QueueNode node) {
        QueueNode tail = (QueueNode) this.secondary;
        if (tail != null) {
            tail.next = node;
            this.secondary = node;
        } else if (((QueueNode) this.primary) == null) {
            this.secondary = node;
            this.primary = node;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // notifyAll wakes any thread blocked in take, so it can poll the new node before its
        // one-second wait runs out.
        notifyAll();
    }

    @Override
    public final void onCancel() {
        ((Animator) this.primary).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + ((SpecialEffectsControllerOperation) this.secondary) + " has been canceled.");
        }
    }

    public final void dispatchViewCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchViewCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder holder = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || holder.recursive) {
                holder.callback.getClass();
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        Object owner = this.secondary;
        Object target = this.primary;
        // Every case acts only while the owning activity is not finishing. Kinds 18 and 21 run the
        // Runnable in primary. Kind 20 reverses the slots: primary is the activity and secondary
        // the Runnable. Kind 19 and unlisted kinds open the subtitle dialog for a HomeFragment
        // owner.
        switch (kind) {
            case 18:
                LiveActivity liveActivity = (LiveActivity) owner;
                if (!liveActivity.isFinishing()) {
                    ((Runnable) target).run();
                    return;
                }
                return;
            case 19:
            default:
                Fragment fragment = (HomeFragment) owner;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    SubtitleDialog subtitleDialog = new SubtitleDialog();
                    subtitleDialog.source = (PlaybackSource) target;
                    // The subtitle dialog is shown only when no FilterDialog is among the parent
                    // manager's fragments; finding one leaves the loop without showing anything.
                    Iterator it = fragment.getParentFragmentManager().fragmentStore.getFragments().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((Fragment) it.next()) instanceof FilterDialog) {
                                break;
                            }
                        } else {
                            subtitleDialog.show(fragment.getParentFragmentManager(), null);
                            break;
                        }
                    }
                    return;
                }
                return;
            case 20:
                if (!((Activity) target).isFinishing()) {
                    ((Runnable) owner).run();
                    return;
                }
                return;
            case 21:
                if (!((VideoActivity) owner).isFinishing()) {
                    ((Runnable) target).run();
                    return;
                }
                return;
        }
    }

    public Messages(int kind) {
        this.kind = kind;
        // Kind 22 prepares the buffer used by encodeEntry, starting at 512 bytes, with a
        // DataOutputStream writing into it. Any other kind builds the parser list, with the
        // DefaultParser also kept in secondary.
        switch (kind) {
            case 22: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            }
            default: {
                DefaultParser defaultParser = new DefaultParser();
                this.secondary = defaultParser;
                ArrayList parsers = new ArrayList<>();
                this.primary = parsers;
                // List order is match priority for findParser: json first, suffix last, with the
                // DefaultParser second.
                parsers.add(new JsonParser());
                parsers.add(defaultParser);
                parsers.add(new ModeParser(0));
                parsers.add(new ModeParser(1));
                parsers.add(new MixParser());
                parsers.add(new WebParser());
                parsers.add(new PatternParser());
                parsers.add(new SuffixParser());
                return;
            }
        }
    }

    /**
     * Only the kind is set; both slots stay null, so a role that reads them needs them assigned
     * afterwards.
     */
    public Messages(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Kind 7 for onApplyInsets: the pager is kept in secondary and a reusable Rect in primary.
     */
    public Messages(PagerView pager) {
        this.kind = 7;
        this.secondary = pager;
        this.primary = new Rect();
    }

    /**
     * Kind 23 keeps the session and listener for the cast callbacks; the device is not stored.
     */
    public Messages(CastSession session, CastListener listener, Device device) {
        this.kind = 23;
        this.primary = session;
        this.secondary = listener;
    }

    /**
     * Kind 15 holds the lifecycle registrations in a CopyOnWriteArrayList, so dispatching can
     * iterate while holders are added or removed.
     */
    public Messages(FragmentManager manager) {
        this.kind = 15;
        this.primary = new CopyOnWriteArrayList();
        this.secondary = manager;
    }

    /**
     * Kind 14 with the animator in secondary and primary left null.
     */
    public Messages(Animator animator) {
        this.kind = 14;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Kind 9 wraps the binder in a Messenger for sendMessage and keeps the bundle in secondary.
     */
    public Messages(IBinder iBinder, Bundle bundle) {
        this.kind = 9;
        this.primary = new Messenger(iBinder);
        this.secondary = bundle;
    }

    /**
     * Kind 14 again, but this time the animation goes into primary and secondary stays null.
     */
    public Messages(Animation animation) {
        this.kind = 14;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * A null token is rejected. API 29 and above use MediaControllerImplApi29; older versions use MediaControllerImplApi21.
     */
    public Messages(Context context, MediaSessionCompat.Token token) {
        this.kind = 10;
        if (token != null) {
            Collections.synchronizedSet(new HashSet());
            this.secondary = token;
            // The controller class is picked from the running API level when the object is built.
            if (Build.VERSION.SDK_INT >= 29) {
                this.primary = new android.support.v4.media.session.MediaControllerImplApi29(context, token);
                return;
            } else {
                this.primary = new android.support.v4.media.session.MediaControllerImplApi21(context, token);
                return;
            }
        }
        // Reached only for a null token, before either slot is set.
        throw new IllegalArgumentException("sessionToken must not be null");
    }

    public Messages(EditText editText) {
        this.kind = 16;
        this.primary = editText;
        // The watcher is kept in secondary and registered on the field before the factory is
        // installed, so it sees every later text change.
        EmojiWatcher watcher = new EmojiWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked lazy creation: the outer check skips the lock once a factory exists, and
        // the inner check under the lock stops two threads from each creating one.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // The class is looked up without being initialized; if the lookup fails
                        // the error is ignored and the factory is installed anyway, with
                        // watcherClass left as it was.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EditableFactory.instance = factory;
                }
            }
        }
        // Each field gets the one shared factory instance.
        editText.setEditableFactory(EditableFactory.instance);
    }

    public Messages(ServletEntry entry) {
        // Kind 6 puts the same entry into both slots, so getServletName reads it from secondary.
        this.kind = 6;
        this.secondary = entry;
        this.primary = entry;
    }

    /**
     * Generic constructor: arguments are stored in the order primary, secondary.
     */
    public Messages(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the three-argument form but with secondary given first; the boolean is not used.
     */
    public Messages(Object secondary, Object primary, int kind, boolean z) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
