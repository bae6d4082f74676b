/*
 * Wraps a single untyped target object and serves many unrelated callback interfaces: DASH
 * time-sync loads, HLS extractor creation, display registration, focus restore, fragment dialogs,
 * bottom navigation, media metadata building, login results and a fixed SQLite schema. Each
 * instance method casts target to the one type it needs, such as a DefaultExtractorFactory,
 * Bundle, TimeSyncCallback, WindowManager, View, DialogFragment, NavigationBar or LiveActivity. A
 * caller must build the instance with a target of the matching type before calling that method, or
 * the cast throws ClassCastException. The two static methods share no state with the instances:
 * createTables builds the schema, and validateTables checks an existing database against the same
 * definitions.
 */
package app.database;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import analytics.PlayerId;
import app.auth.AuthCallback;
import app.auth.UserInfo;
import app.tv.support.CallbackDispatcher;
import app.util.Messages;
import collection.ArrayMap;
import com.tornerix.android.tv.R;
import custom.CustomExtractor;
import custom.UriMatcher;
import dash.DashSource;
import dash.TimeSyncCallback;
import display.DisplayHelper;
import extractor.ExtractorInput;
import app.common.TrackFormat;
import hls.ChunkExtractor;
import hls.DefaultExtractorFactory;
import hls.ExtractorFactory;
import loader.LoadCallback;
import upstream.Loadable;
import menu.MenuCallback;
import menu.MenuContainer;
import navigation.ItemSelectedListener;
import navigation.NavigationBar;
import upstream.LoadErrorAction;
import schema.ColumnSchema;
import schema.IndexSchema;
import schema.TableSchema;
import signal.ActionModeCallbackTarget;
import sqlite.Database;
import subtitle.ParserFactory;
import app.dispatch.Strings;
import time.TimeClient;
import util.Assertions;
import util.TimestampAdjuster;
import validation.ConfigLoader;

import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.activity.LoginActivity;
import com.tornerix.android.tv.ui.activity.MainActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single class implements seven interfaces, but a given instance is only usable for the methods
 * whose cast matches the type stored in target.
 */
public class DatabaseCallback implements LoadCallback, DisplayHelper, ExtractorFactory, MenuCallback, androidx.lifecycle.Observer, ActionModeCallbackTarget, AuthCallback {

    /**
     * The only instance state. It is null only after the no-argument constructor. onLoadError,
     * onLoadCompleted and restoreFocus null-check it, and the other methods dereference it
     * directly.
     */
    public Object target;

    // The kind selects which object this instance wraps.
    public DatabaseCallback(int kind) {
        // Kind 12 builds a DefaultExtractorFactory for createExtractor, and kind 18 builds an
        // empty Bundle for putBitmap and putString. Every other value, for example 0, falls to a
        // CopyOnWriteArrayList, which none of the methods shown here cast to.
        switch (kind) {
            case 12:
                target = new DefaultExtractorFactory(64, false);
                return;
            case 18:
                target = new Bundle();
                return;
            default:
                target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    // On API 30 and above the view is wrapped in the API 30 variant.
    public DatabaseCallback(View view) {
        // The outer instance never stores the view itself; its target is always another wrapper
        // object holding the view.
        DatabaseCallback wrapper;
        if (Build.VERSION.SDK_INT >= 30) {
            DatabaseCallbackApi30 callback = new DatabaseCallbackApi30(view);
            wrapper = callback;
            // The view field of the API 30 wrapper is assigned after its constructor has run, in
            // addition to being passed as an argument.
            callback.view = view;
        } else {
            wrapper = new DatabaseCallback((Object) view);
        }
        target = wrapper;
    }

    /**
     * Stores whatever is passed, with no type check; the mismatch only surfaces when a method
     * casts target.
     */
    public DatabaseCallback(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null, so the null-checked load callbacks skip their work; onLoadError still
     * returns DONT_RETRY.
     */
    public DatabaseCallback() {}

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so calling this again on an
     * existing database changes nothing but the master row. Each column, type, NOT NULL flag and
     * index here must match validateTables exactly, or validation reports a mismatch for that
     * table.
     */
    public static void createTables(Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Keep` (`key` TEXT NOT NULL, `siteName` TEXT, `vodName` TEXT, `vodPic` TEXT, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `searchable` INTEGER, `changeable` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Live` (`name` TEXT NOT NULL, `boot` INTEGER NOT NULL, `pass` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // SQLite treats NULLs as distinct in a unique index, so the unique index below only
        // restricts rows whose key is non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `group` INTEGER NOT NULL, `track` INTEGER NOT NULL, `player` INTEGER NOT NULL, `key` TEXT, `name` TEXT, `selected` INTEGER NOT NULL, `adaptive` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Track_key_player_type` ON `Track` (`key`, `player`, `type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT, `json` TEXT, `name` TEXT, `logo` TEXT, `home` TEXT, `parse` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Config_url_type` ON `Config` (`url`, `type`)");
        // Unlike Track and Config, the Device id is declared without NOT NULL, and validateTables
        // expects the same.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT, `name` TEXT, `ip` TEXT, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Device_uuid_name` ON `Device` (`uuid`, `name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`key` TEXT NOT NULL, `vodPic` TEXT, `vodName` TEXT, `vodFlag` TEXT, `vodRemarks` TEXT, `episodeUrl` TEXT, `revSort` INTEGER NOT NULL, `revPlay` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `opening` INTEGER NOT NULL, `ending` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, `player` INTEGER NOT NULL, `scale` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`id` TEXT NOT NULL, `vodPic` TEXT, `vodName` TEXT, `folderName` TEXT, `url` TEXT, `header` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The DownloadTask id is also declared without NOT NULL, and its unique index on id and
        // url is mirrored in validateTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `taskStatus` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `taskType` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `downloadSpeed` INTEGER NOT NULL, `percent` INTEGER NOT NULL, `url` TEXT, `hash` TEXT, `file` INTEGER, `fileName` TEXT, `localPath` TEXT, `thumbnailPath` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadTask_id_url` ON `DownloadTask` (`id`, `url`)");
        // This keeps one row in the master table: INSERT OR REPLACE overwrites the row with the
        // same id rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37f3e389d660e69de7dc209d06a2781e')");
    }

    /**
     * Compares nine tables in a fixed order: Keep, Site, Live, Track, Config, Device, History,
     * Download, DownloadTask. It returns at the first mismatch with a message showing the expected
     * and the loaded schema, and returns ConfigLoader(true, null) only when all nine match. A new
     * table must be added inside the innermost else branch to be checked.
     */
    public static ConfigLoader validateTables(Database db) {
        final HashMap hashMap1 = new HashMap(7);
        // Across all tables, the first ColumnSchema argument is 1 only for the column declared
        // PRIMARY KEY in createTables and 0 otherwise. The final boolean is true exactly where
        // that DDL says NOT NULL.
        hashMap1.put("key", new ColumnSchema(1, 1, "key", "TEXT", null, true));
        hashMap1.put("siteName", new ColumnSchema(0, 1, "siteName", "TEXT", null, false));
        hashMap1.put("vodName", new ColumnSchema(0, 1, "vodName", "TEXT", null, false));
        hashMap1.put("vodPic", new ColumnSchema(0, 1, "vodPic", "TEXT", null, false));
        hashMap1.put("createTime", new ColumnSchema(0, 1, "createTime", "INTEGER", null, true));
        hashMap1.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));
        hashMap1.put("cid", new ColumnSchema(0, 1, "cid", "INTEGER", null, true));

        // The third TableSchema argument is empty for every table; the fourth holds the expected
        // indexes and is non-empty only for Track, Config, Device and DownloadTask.
        final HashSet set1 = new HashSet(0);
        final HashSet set2 = new HashSet(0);

        final TableSchema keepExpected = new TableSchema("Keep", hashMap1, set1, set2);
        // Reads the schema actually present in db, so equals compares the declared layout with
        // what the file really contains.
        final TableSchema keepFound = TableSchema.load(db, "Keep");

        if (!keepExpected.equals(keepFound)) {
            // If Keep were created without its cid column, the result is false with the text
            // "Keep(...).\n Expected:\n" followed by both schema dumps, and no later table is
            // checked.
            return new ConfigLoader(false, "Keep(com.tornerix.android.tv.bean.Keep).\n Expected:\n" + keepExpected + "\n Found:\n" + keepFound);
        } else {
            final HashMap hashMap2 = new HashMap(3);
            hashMap2.put("key", new ColumnSchema(1, 1, "key", "TEXT", null, true));
            hashMap2.put("searchable", new ColumnSchema(0, 1, "searchable", "INTEGER", null, false));
            hashMap2.put("changeable", new ColumnSchema(0, 1, "changeable", "INTEGER", null, false));

            final HashSet set3 = new HashSet(0);
            final HashSet set4 = new HashSet(0);

            final TableSchema siteExpected = new TableSchema("Site", hashMap2, set3, set4);
            final TableSchema siteFound = TableSchema.load(db, "Site");

            if (!siteExpected.equals(siteFound)) {
                return new ConfigLoader(false, "Site(com.tornerix.android.tv.bean.Site).\n Expected:\n" + siteExpected + "\n Found:\n" + siteFound);
            } else {
                final HashMap hashMap3 = new HashMap(3);
                hashMap3.put("name", new ColumnSchema(1, 1, "name", "TEXT", null, true));
                hashMap3.put("boot", new ColumnSchema(0, 1, "boot", "INTEGER", null, true));
                hashMap3.put("pass", new ColumnSchema(0, 1, "pass", "INTEGER", null, true));

                final HashSet set5 = new HashSet(0);
                final HashSet set6 = new HashSet(0);

                final TableSchema liveExpected = new TableSchema("Live", hashMap3, set5, set6);
                final TableSchema liveFound = TableSchema.load(db, "Live");

                if (!liveExpected.equals(liveFound)) {
                    return new ConfigLoader(false, "Live(com.tornerix.android.tv.bean.Live).\n Expected:\n" + liveExpected + "\n Found:\n" + liveFound);
                } else {
                    final HashMap hashMap4 = new HashMap(9);
                    hashMap4.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
                    hashMap4.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));
                    hashMap4.put("group", new ColumnSchema(0, 1, "group", "INTEGER", null, true));
                    hashMap4.put("track", new ColumnSchema(0, 1, "track", "INTEGER", null, true));
                    hashMap4.put("player", new ColumnSchema(0, 1, "player", "INTEGER", null, true));
                    hashMap4.put("key", new ColumnSchema(0, 1, "key", "TEXT", null, false));
                    hashMap4.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
                    hashMap4.put("selected", new ColumnSchema(0, 1, "selected", "INTEGER", null, true));
                    hashMap4.put("adaptive", new ColumnSchema(0, 1, "adaptive", "INTEGER", null, true));

                    final HashSet set7 = new HashSet(0);
                    final HashSet set8 = new HashSet(1);
                    // The name, uniqueness flag, column order and ASC orders must match
                    // index_Track_key_player_type in createTables, including the key, player, type
                    // ordering.
                    set8.add(new IndexSchema("index_Track_key_player_type", true, Arrays.asList("key", "player", "type"), Arrays.asList("ASC", "ASC", "ASC")));

                    final TableSchema trackExpected = new TableSchema("Track", hashMap4, set7, set8);
                    final TableSchema trackFound = TableSchema.load(db, "Track");

                    if (!trackExpected.equals(trackFound)) {
                        return new ConfigLoader(false, "Track(com.tornerix.android.tv.bean.Track).\n Expected:\n" + trackExpected + "\n Found:\n" + trackFound);
                    } else {
                        final HashMap hashMap5 = new HashMap(9);
                        hashMap5.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
                        hashMap5.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));
                        hashMap5.put("time", new ColumnSchema(0, 1, "time", "INTEGER", null, true));
                        hashMap5.put("url", new ColumnSchema(0, 1, "url", "TEXT", null, false));
                        hashMap5.put("json", new ColumnSchema(0, 1, "json", "TEXT", null, false));
                        hashMap5.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
                        hashMap5.put("logo", new ColumnSchema(0, 1, "logo", "TEXT", null, false));
                        hashMap5.put("home", new ColumnSchema(0, 1, "home", "TEXT", null, false));
                        hashMap5.put("parse", new ColumnSchema(0, 1, "parse", "TEXT", null, false));

                        final HashSet set9 = new HashSet(0);
                        final HashSet set10 = new HashSet(1);
                        // The unique index on url and type must match createTables for the Config
                        // table to validate.
                        set10.add(new IndexSchema("index_Config_url_type", true, Arrays.asList("url", "type"), Arrays.asList("ASC", "ASC")));

                        final TableSchema configExpected = new TableSchema("Config", hashMap5, set9, set10);
                        final TableSchema configFound = TableSchema.load(db, "Config");

                        if (!configExpected.equals(configFound)) {
                            return new ConfigLoader(false, "Config(com.tornerix.android.tv.bean.Config).\n Expected:\n" + configExpected + "\n Found:\n" + configFound);
                        } else {
                            final HashMap hashMap6 = new HashMap(5);
                            // The id here is the primary key but not NOT NULL, mirroring the
                            // Device DDL that leaves out NOT NULL.
                            hashMap6.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, false));
                            hashMap6.put("uuid", new ColumnSchema(0, 1, "uuid", "TEXT", null, false));
                            hashMap6.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
                            hashMap6.put("ip", new ColumnSchema(0, 1, "ip", "TEXT", null, false));
                            hashMap6.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));

                            final HashSet set11 = new HashSet(0);
                            final HashSet set12 = new HashSet(1);
                            // The uuid and name unique index is the only index Device is expected
                            // to have; an extra index in the file would make equals fail.
                            set12.add(new IndexSchema("index_Device_uuid_name", true, Arrays.asList("uuid", "name"), Arrays.asList("ASC", "ASC")));

                            final TableSchema deviceExpected = new TableSchema("Device", hashMap6, set11, set12);
                            final TableSchema deviceFound = TableSchema.load(db, "Device");

                            if (!deviceExpected.equals(deviceFound)) {
                                return new ConfigLoader(false, "Device(com.tornerix.android.tv.bean.Device).\n Expected:\n" + deviceExpected + "\n Found:\n" + deviceFound);
                            } else {
                                final HashMap hashMap7 = new HashMap(17);
                                // History uses a TEXT key as primary key. Its 17 columns match the
                                // initial map capacity of 17; speed is the only REAL column.
                                hashMap7.put("key", new ColumnSchema(1, 1, "key", "TEXT", null, true));
                                hashMap7.put("vodPic", new ColumnSchema(0, 1, "vodPic", "TEXT", null, false));
                                hashMap7.put("vodName", new ColumnSchema(0, 1, "vodName", "TEXT", null, false));
                                hashMap7.put("vodFlag", new ColumnSchema(0, 1, "vodFlag", "TEXT", null, false));
                                hashMap7.put("vodRemarks", new ColumnSchema(0, 1, "vodRemarks", "TEXT", null, false));
                                hashMap7.put("episodeUrl", new ColumnSchema(0, 1, "episodeUrl", "TEXT", null, false));
                                hashMap7.put("revSort", new ColumnSchema(0, 1, "revSort", "INTEGER", null, true));
                                hashMap7.put("revPlay", new ColumnSchema(0, 1, "revPlay", "INTEGER", null, true));
                                hashMap7.put("createTime", new ColumnSchema(0, 1, "createTime", "INTEGER", null, true));
                                hashMap7.put("opening", new ColumnSchema(0, 1, "opening", "INTEGER", null, true));
                                hashMap7.put("ending", new ColumnSchema(0, 1, "ending", "INTEGER", null, true));
                                hashMap7.put("position", new ColumnSchema(0, 1, "position", "INTEGER", null, true));
                                hashMap7.put("duration", new ColumnSchema(0, 1, "duration", "INTEGER", null, true));
                                hashMap7.put("speed", new ColumnSchema(0, 1, "speed", "REAL", null, true));
                                hashMap7.put("player", new ColumnSchema(0, 1, "player", "INTEGER", null, true));
                                hashMap7.put("scale", new ColumnSchema(0, 1, "scale", "INTEGER", null, true));
                                hashMap7.put("cid", new ColumnSchema(0, 1, "cid", "INTEGER", null, true));

                                final HashSet set13 = new HashSet(0);
                                final HashSet set14 = new HashSet(0);

                                final TableSchema historyExpected = new TableSchema("History", hashMap7, set13, set14);
                                final TableSchema historyFound = TableSchema.load(db, "History");

                                if (!historyExpected.equals(historyFound)) {
                                    return new ConfigLoader(false, "History(com.tornerix.android.tv.bean.History).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                                } else {
                                    final HashMap hashMap8 = new HashMap(7);
                                    // Download is keyed by a NOT NULL TEXT id, unlike
                                    // DownloadTask, whose INTEGER id may be null.
                                    hashMap8.put("id", new ColumnSchema(1, 1, "id", "TEXT", null, true));
                                    hashMap8.put("vodPic", new ColumnSchema(0, 1, "vodPic", "TEXT", null, false));
                                    hashMap8.put("vodName", new ColumnSchema(0, 1, "vodName", "TEXT", null, false));
                                    hashMap8.put("folderName", new ColumnSchema(0, 1, "folderName", "TEXT", null, false));
                                    hashMap8.put("url", new ColumnSchema(0, 1, "url", "TEXT", null, false));
                                    hashMap8.put("header", new ColumnSchema(0, 1, "header", "TEXT", null, false));
                                    hashMap8.put("createTime", new ColumnSchema(0, 1, "createTime", "INTEGER", null, true));

                                    final HashSet set15 = new HashSet(0);
                                    final HashSet set16 = new HashSet(0);

                                    final TableSchema downloadExpected = new TableSchema("Download", hashMap8, set15, set16);
                                    final TableSchema downloadFound = TableSchema.load(db, "Download");

                                    if (!downloadExpected.equals(downloadFound)) {
                                        return new ConfigLoader(false, "Download(com.tornerix.android.tv.bean.Download).\n Expected:\n" + downloadExpected + "\n Found:\n" + downloadFound);
                                    } else {
                                        final HashMap hashMap9 = new HashMap(17);
                                        // The id column is expected to be nullable, matching the
                                        // DownloadTask DDL.
                                        hashMap9.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, false));
                                        hashMap9.put("parentId", new ColumnSchema(0, 1, "parentId", "INTEGER", null, true));
                                        hashMap9.put("taskId", new ColumnSchema(0, 1, "taskId", "INTEGER", null, true));
                                        hashMap9.put("taskStatus", new ColumnSchema(0, 1, "taskStatus", "INTEGER", null, true));
                                        hashMap9.put("fileSize", new ColumnSchema(0, 1, "fileSize", "INTEGER", null, true));
                                        hashMap9.put("taskType", new ColumnSchema(0, 1, "taskType", "INTEGER", null, true));
                                        hashMap9.put("downloadSize", new ColumnSchema(0, 1, "downloadSize", "INTEGER", null, true));
                                        hashMap9.put("downloadSpeed", new ColumnSchema(0, 1, "downloadSpeed", "INTEGER", null, true));
                                        hashMap9.put("percent", new ColumnSchema(0, 1, "percent", "INTEGER", null, true));
                                        hashMap9.put("url", new ColumnSchema(0, 1, "url", "TEXT", null, false));
                                        hashMap9.put("hash", new ColumnSchema(0, 1, "hash", "TEXT", null, false));
                                        hashMap9.put("file", new ColumnSchema(0, 1, "file", "INTEGER", null, false));
                                        hashMap9.put("fileName", new ColumnSchema(0, 1, "fileName", "TEXT", null, false));
                                        hashMap9.put("localPath", new ColumnSchema(0, 1, "localPath", "TEXT", null, false));
                                        hashMap9.put("thumbnailPath", new ColumnSchema(0, 1, "thumbnailPath", "TEXT", null, false));
                                        hashMap9.put("createTime", new ColumnSchema(0, 1, "createTime", "INTEGER", null, true));
                                        hashMap9.put("updateTime", new ColumnSchema(0, 1, "updateTime", "INTEGER", null, true));

                                        final HashSet set17 = new HashSet(0);
                                        final HashSet set18 = new HashSet(1);
                                        // The unique index on id and url is expected in that
                                        // column order, both ascending.
                                        set18.add(new IndexSchema("index_DownloadTask_id_url", true, Arrays.asList("id", "url"), Arrays.asList("ASC", "ASC")));

                                        final TableSchema taskExpected = new TableSchema("DownloadTask", hashMap9, set17, set18);
                                        final TableSchema taskFound = TableSchema.load(db, "DownloadTask");

                                        if (!taskExpected.equals(taskFound)) {
                                            return new ConfigLoader(false, "DownloadTask(com.tornerix.android.tv.bean.DownloadTask).\n Expected:\n" + taskExpected + "\n Found:\n" + taskFound);
                                        } else {
                                            // Reached only when all nine loaded schemas equal
                                            // their expected definitions.
                                            return new ConfigLoader(true, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Intentionally a no-op; register sets up a refresh-rate update, and nothing here undoes it.
     */
    @Override
    public void unregister() {

    }

    @Override
    public LoadErrorAction onLoadError(Loadable manifestLoadable, long l1, long l2, IOException ioe, int i1) {
        final TimeSyncCallback dashMediaSource = (TimeSyncCallback) this.target;
        if (dashMediaSource != null) {
            final DashSource dashSource = dashMediaSource.source;
            Assertions.logWarning("DashMediaSource", "Failed to resolve time offset.", ioe);
            dashSource.processManifest(true);
        }

        return LoadErrorAction.DONT_RETRY;
    }

    @Override
    public ExtractorFactory setParserFactory(ParserFactory mediaSourceFactory) {
        return this;
    }

    @Override
    public ExtractorFactory withDefaults() {
        return this;
    }

    @Override
    public void onLoadCompleted(Loadable manifestLoadable, long l1, long l2) {
        TimeSyncCallback callback = (TimeSyncCallback) this.target;
        if (callback != null) {
            boolean initialized;
            // The flag is read under TimeClient.lock, so this read is ordered with any code that
            // updates the flag while holding the same lock.
            synchronized(TimeClient.lock) {
                initialized = TimeClient.initialized;
            }

            if (!initialized) {
                // This exception is built only so the warning log carries a cause; it is never
                // thrown.
                IOException ioe = new IOException(new ConcurrentModificationException());
                DashSource dashSource = callback.source;
                Assertions.logWarning("DashMediaSource", "Failed to resolve time offset.", ioe);
                dashSource.processManifest(true);
                return;
            }

            callback.onSynced();
        }
    }

    @Override
    public void onLoadCanceled(Loadable manifestLoadable, long l1, long l2, boolean b) {

    }

    @Override
    public TrackFormat getOutputTextFormat(TrackFormat format) {

        return format;
    }

    @Override
    public void register(CallbackDispatcher callbackDispatcher) {
        final WindowManager windowManager = (WindowManager) target;
        callbackDispatcher.updateRefreshRate(windowManager.getDefaultDisplay());
    }

    @Override
    public ChunkExtractor createExtractor(Uri playlistUri, TrackFormat format, List streamElements, TimestampAdjuster dataSourceFactory, Map headers, ExtractorInput listener, PlayerId allocator) throws IOException {

        return UriMatcher.matches(playlistUri) ? new CustomExtractor(format, dataSourceFactory, 64) : ((DefaultExtractorFactory) target).createDefaultExtractor(playlistUri, format, streamElements, dataSourceFactory, headers, listener);
    }


    /**
     * Chooses one view to post a ViewTask to, in this order: the target itself (after requesting
     * focus) if it is in edit mode or reports itself as a text editor; else whatever currently has
     * focus in its window; else the content view. Nothing is posted when no view is found or when
     * the chosen view's window lacks focus.
     */
    public void restoreFocus() {
        View view = (View) target;
        if (view != null) {
            View focused;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focused = view;
            } else {
                focused = view.getRootView().findFocus();
            }

            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }

            if (focused == null || !focused.hasWindowFocus()) {
                return;
            }

            // Posting defers the task to the view's UI thread queue instead of running it during
            // this call.
            focused.post(new ViewTask(focused, 0));
        }
    }

    /**
     * Target must be a FragmentController; a null target throws NullPointerException here.
     */
    public void flushPendingActions() {
        ((androidx.fragment.app.FragmentController) this.target).actions.execPendingActions();
    }

    @Override
    public void onChanged(Object owner) {
        // Nothing is done for a null owner or when showsDialog is false.
        if ((androidx.lifecycle.LifecycleOwner) owner != null) {
            androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
            if (dialogFragment.showsDialog) {
                View view = dialogFragment.requireView();
                // The view from requireView() must not already have a parent, because a view can belong to
                // only one parent and is about to become dialog's content.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }

                // When dialog is null the view is left unattached without an error.
                if (dialogFragment.dialog != null) {
                    // Log level 3 is Log.DEBUG, so the message is built only when debug logging is
                    // enabled for the FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                    }

                    dialogFragment.dialog.setContentView(view);
                }
            }

        }
    }

    @Override
    public boolean onMenuItemSelected(MenuContainer navigationBarView, MenuItem menuItem) {
        NavigationBar navigationBar = (NavigationBar) this.target;
        ItemSelectedListener listener = navigationBar.selectedListener;
        if (listener == null) {
            return false;
        }
        MainActivity activity = (MainActivity) listener;
        if (activity.binding.navigation.getSelectedItemId() != menuItem.getItemId()) {
            if (menuItem.getItemId() == R.id.navigation_vod) {
                activity.navigator.select(0);
                return false;
            }

            if (menuItem.getItemId() == R.id.navigation_setting) {
                activity.navigator.select(1);
                return false;
            }

            if (menuItem.getItemId() == R.id.navigation_history) {
                activity.navigator.select(4);
                return false;
            }

            if (menuItem.getItemId() == R.id.navigation_live) {
                LiveActivity.start(activity);
            }
        }

        return true;
    }

    @Override
    public void onMenuModeChange(MenuContainer navigationBarView) {
    }


    /**
     * Target must be the Bundle from the kind-18 constructor; any other target fails on the cast
     * after the key check.
     */
    public void putBitmap(String key, Bitmap b) {
        ArrayMap map = MediaMetadataCompat.METADATA_KEYS_TYPE;
        // MediaMetadataCompat.METADATA_KEYS_TYPE maps known keys to an Integer type code. A key missing from it is
        // accepted. A listed key is accepted only when its code is 2, otherwise this throws before
        // anything is stored.
        if (map.containsKey(key) && ((Integer) map.getOrDefault(key, null)).intValue() != 2) {
            throw new IllegalArgumentException(Strings.concat("The ", key, " key cannot be used to put a Bitmap"));
        } else {
            ((Bundle)target).putParcelable(key, b);
        }
    }

    /**
     * The same rule as putBitmap, but the required type code is 1. For example, a key absent from
     * METADATA_KEYS_TYPE is stored, and a listed key mapped to 2 throws. The value is stored with
     * putCharSequence rather than putString.
     */
    public void putString(String s, String s1) {
        ArrayMap map = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (map.containsKey(s) && ((Integer) map.getOrDefault(s, null)).intValue() != 1) {
            throw new IllegalArgumentException(Strings.concat("The ", s, " key cannot be used to put a String"));
        } else {
            ((Bundle)target).putCharSequence(s, s1);
        }
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.SpecialEffectsControllerOperation) target).cancel();
    }

    @Override
    public void onError(String message) {
        Messages.showToast(message);
        LiveActivity liveActivity = (LiveActivity) target;
        LoginActivity.start(liveActivity);
    }

    @Override
    public void onSuccess(Object o) {
        final UserInfo userInfo = (UserInfo) o;
        LiveActivity liveActivity = (LiveActivity) target;
        // The pending flag is cleared before refresh() is called, so refresh sees the login as
        // finished.
        liveActivity.loginPending = false;
        liveActivity.refresh();
    }
}
