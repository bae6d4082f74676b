// Stand-in for java-youtube-downloader's YoutubeDownloader: the parts it is built from.
package extract;

import cipher.SignatureDecoder;

import fetch.HttpFetcher;

import page.PageLoader;

import settings.ClientSettings;

public class ExtractorBundle {
    public final ClientSettings settings;
    public final HttpFetcher fetcher;
    public final PageLoader loader;
    public final SignatureDecoder decoder;

    public ExtractorBundle(ClientSettings settings, HttpFetcher fetcher, PageLoader loader, SignatureDecoder decoder) {
        this.settings = settings;
        this.fetcher = fetcher;
        this.loader = loader;
        this.decoder = decoder;
    }
}
