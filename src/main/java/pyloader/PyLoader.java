// Stand-in for the Python spider loader: there is no Python runtime here, so runtime stays null.
package pyloader;

import java.util.concurrent.ConcurrentHashMap;

public class PyLoader {

    private final int kind;
    /**
     * Spiders keyed by string; the concurrent map allows access from several threads.
     */
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();
    public Object runtime;
    public String recent;

    public PyLoader(int kind) {
        this.kind = kind;
    }
}
