// Stand-in for a site's spider plug-in (csp_JsonFile): serves the vods of a local JSON data file named by the site's ext, and searches them by name in pages of the file's "limit" (default 20).
package com.github.catvod.spider;

import android.content.Context;

import com.github.catvod.crawler.Spider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class JsonFile extends Spider {

    private JsonArray list = new JsonArray();
    private int limit = 20;

    @Override
    public void init(Context context, String extend) throws Exception {
        String path = extend.startsWith("file://") ? extend.substring(7) : extend;
        String json = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        list = object.getAsJsonArray("list");
        if (object.has("limit")) limit = object.get("limit").getAsInt();
    }

    @Override
    public String detailContent(List<String> ids) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            if (ids.contains(item.getAsJsonObject().get("vod_id").getAsString())) found.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", found);
        return result.toString();
    }

    @Override
    public String searchContent(String key, boolean quick, String pg) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get("vod_name").getAsString().contains(key)) found.add(item);
        }
        JsonArray page = new JsonArray();
        for (int i = (Integer.parseInt(pg) - 1) * limit; i < found.size() && page.size() < limit; i++) page.add(found.get(i));
        JsonObject result = new JsonObject();
        result.add("list", page);
        return result.toString();
    }
}
