/*
 * DanmakuParser subclass that only records the url it is given.
 */
package app.danmaku;

import app.parser.DanmakuParser;

public final class DanmakuLoader extends DanmakuParser {
    public final String url;

    public DanmakuLoader(String url) {
        this.url = url;
    }
}
