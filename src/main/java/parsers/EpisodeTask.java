// Stand-in for listing the files behind a torrent link as episodes: no torrent engine is bundled.
package parsers;

import java.util.List;
import java.util.concurrent.Callable;

import error.ParseException;

public final class EpisodeTask implements Callable<List> {
    public final String url;
    public final int kind;

    public EpisodeTask(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public List call() throws ParseException {
        // Always fails: no episode list is produced, so callers must handle ParseException.
        throw new ParseException("No torrent engine lists " + url);
    }
}
