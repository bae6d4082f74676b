// Stand-in for the JavaScript spider loader: there is no script runtime here; it only keeps the spiders.
package jsloader;

import java.util.concurrent.ConcurrentHashMap;

public class JsLoader {

    private final int kind;
    /**
     * A concurrent map, so spiders can be read and added from several threads.
     */
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();

    public JsLoader(int kind) {
        this.kind = kind;
    }
}
