/*
 * Resolves json links by fetching JSON over HTTP and returning its url field; any failure is
 * turned into a ParseException.
 */
package parsers;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import error.ParseException;
import net.Http;
import okhttp3.Response;
import parse.Parser;

public final class JsonParser extends Parser {
    public JsonParser() {
        super("json");
    }

    @Override
    public String parse(String url) throws ParseException {
        String address = "http" + url.substring("json".length());
        try (Response response = Http.get(address).execute()) {
            // optString gives an empty string when url is missing, and the check below rejects
            // that.
            String playUrl = new JSONObject(response.body().string()).optString("url");
            if (playUrl.isEmpty()) {
                throw new ParseException("No url in " + address);
            }
            return playUrl;
        } catch (IOException | JSONException e) {
            throw new ParseException(e.toString());
        }
    }
}
