/*
 * Exposes one shared instance in a public static final field; the class holds no state.
 */
package proxy;

public final class ProxyHolder {

    public static final ProxyHolder instance = new ProxyHolder();
}
