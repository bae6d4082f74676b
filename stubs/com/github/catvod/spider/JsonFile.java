// Stand-in for a site's spider plug-in (csp_JsonFile): serves the vods of a local JSON data file named by the site's ext.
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

    @Override
    public void init(Context context, String extend) throws Exception {
        String path = extend.startsWith("file://") ? extend.substring(7) : extend;
        String json = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("list");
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
}
