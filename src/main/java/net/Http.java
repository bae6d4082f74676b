/*
 * Shares one OkHttpClient across the app and uses it to build GET calls and form bodies.
 */
package net;

import collection.ConcurrentMap;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class Http {

    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient client() {
        return client;
    }

    public static FormBody formBody(ConcurrentMap params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Each value becomes text through String.valueOf, so a null value is sent as the text
        // null.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    public static Call get(String url) {
        // Returns an unexecuted Call; the caller decides whether to execute it or enqueue it.
        return client().newCall(new Request.Builder().url(url).build());
    }
}
