/*
 * Item that exposes a Verifier, whose volatile flag shows release across threads.
 */
package factorypool;

public interface PoolItem {

    Verifier verifier();

    final class Verifier {

        public volatile boolean released;
    }
}
