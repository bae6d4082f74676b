// Stand-in for java-youtube-downloader's Downloader: the settings and HTTP client it fetches with.
package fetch;

import okhttp3.OkHttpClient;

import settings.ClientSettings;

public class HttpFetcher {
    public final ClientSettings settings;
    public final OkHttpClient client;

    public HttpFetcher(ClientSettings settings, OkHttpClient client) {
        this.settings = settings;
        this.client = client;
    }
}
