// Stand-in for the jar spider loader: loads a local jar through DexClassLoader; nothing is downloaded.
package jarloader;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads jars into DexClassLoaders, keeping each loader and its proxy method under a key.
 */
public class JarLoader {

    private final int kind;
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, DexClassLoader> loaders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Method> methods = new ConcurrentHashMap<>();
    public String recent;

    public JarLoader(int kind) {
        this.kind = kind;
    }

    public void load(String key, String jar) {
        String path = jar.startsWith("file://") ? jar.substring(7) : jar;
        DexClassLoader loader = new DexClassLoader(path, null, null, JarLoader.class.getClassLoader());
        // The loader is stored before the class lookup, so a jar without the Proxy class still
        // keeps its loader.
        loaders.put(key, loader);
        try {
            // getMethod finds only a public proxy(Map) method, whether declared or inherited.
            methods.put(key, loader.loadClass("com.github.catvod.spider.Proxy").getMethod("proxy", Map.class));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
