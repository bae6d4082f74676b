/*
 * Holds one loaded configuration: its Config record, the parsed sites, the chosen home site and
 * the live entries. ConfigConstants keeps two shared instances, vod and live. Parsing on either
 * one refills the live instance's lives from the JSON lives array. load reads the config URL
 * inside App.execute and may fall back to the Config's stored JSON. It then parses, calls update
 * on the Config and reports through App.post.
 */
package app.config;

import android.text.TextUtils;

import app.callback.ResultCallback;
import app.setting.CallbackTask;
import app.setting.ErrorTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.Http;

import okhttp3.Response;

public final class LocalConfig {

    public final int type;
    public Config config;
    public Site home;
    public final List<Site> sites = new ArrayList<>();
    public final List<Live> lives = new ArrayList<>();

    public LocalConfig(int type) {
        this.type = type;
    }

    /**
     * Id of the vod instance's config, choosing the latest config first if none is set.
     */
    public static int getCid() {
        return ConfigConstants.vod.getConfig().getId();
    }

    /**
     * Switches the shared vod instance to the given config: clears its parsed data, then loads
     * with the stored-JSON fallback allowed.
     */
    public static void change(Config config, ResultCallback callback) {
        LocalConfig vod = ConfigConstants.vod;
        vod.clear();
        vod.config = config;
        vod.load(callback, true);
    }

    /**
     * http and https URLs are fetched with Http.get, and a non-success status throws IOException
     * with the code. Anything else is read as a local path.
     */
    public static byte[] read(String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try (Response response = Http.get(url).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                return response.body().bytes();
            }
        }
        return Files.readAllBytes(new File(url.startsWith("file://") ? url.substring(7) : url).toPath());
    }

    public void init() {
        // Config.latest picks the config for this instance's type; clear then drops data parsed
        // from any earlier config.
        config = Config.latest(type);
        clear();
    }

    public Config getConfig() {
        // Lazy: the first call on an instance with no config runs init.
        if (config == null) init();
        return config;
    }

    public void clear() {
        home = null;
        sites.clear();
        lives.clear();
    }

    /**
     * parse writes lives into ConfigConstants.live, so only that instance's list is filled this
     * way.
     */
    public List<Live> items() {
        return lives;
    }

    public void load(ResultCallback callback, boolean cache) {
        // The config is captured before the background work, so the URL and stored JSON used
        // belong to the config current at call time.
        Config current = getConfig();
        App.execute(() -> {
            try {
                String json;
                try {
                    json = new String(read(current.getUrl()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // A read failure falls back to the stored JSON only when cache is true and
                    // that JSON is non-empty; otherwise the exception reaches the outer catch and
                    // becomes an ErrorTask.
                    if (!cache || TextUtils.isEmpty(current.getJson())) throw e;
                    json = current.getJson();
                }
                // A body that is not a JSON object throws here, which skips update and the success
                // callback.
                parse(JsonParser.parseString(json).getAsJsonObject());
                current.update();
                App.post(new CallbackTask(callback, 1));
            } catch (Throwable e) {
                App.post(new ErrorTask(callback, e, 0));
            }
        });
    }

    /**
     * clear resets home to null first, which the home loop below relies on.
     */
    private void parse(JsonObject object) {
        clear();
        JsonArray siteArray = object.has("sites") ? object.getAsJsonArray("sites") : new JsonArray();
        for (JsonElement element : siteArray) {
            sites.add(App.instance.gson.fromJson(element, Site.class));
        }
        // The config's live entries are the items of the live config.
        LocalConfig live = ConfigConstants.live;
        live.clear();
        JsonArray liveArray = object.has("lives") ? object.getAsJsonArray("lives") : new JsonArray();
        for (JsonElement element : liveArray) {
            live.lives.add(App.instance.gson.fromJson(element, Live.class));
        }
        String homeKey = config.getHome();
        // The first site becomes home, then each site whose key equals the home key replaces it,
        // so the last match wins. With keys a, b, c and home key b, home goes a, then b. With no
        // match home stays the first site; with no sites it stays null.
        for (Site site : sites) {
            if (home == null || site.getKey().equals(homeKey)) home = site;
        }
    }

    /**
     * Returns a new empty Site when no key matches, so callers never get null.
     */
    public Site getSite(String key) {
        for (Site site : sites) {
            if (site.getKey().equals(key)) return site;
        }
        return new Site();
    }

    /**
     * Same empty-Site fallback when parsing chose no home.
     */
    public Site getHome() {
        return home == null ? new Site() : home;
    }
}
