// Stand-in for java-youtube-downloader's Extractor: loads pages through a fetcher.
package page;

import fetch.HttpFetcher;

public class PageLoader {
    public final HttpFetcher fetcher;

    public PageLoader(HttpFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
