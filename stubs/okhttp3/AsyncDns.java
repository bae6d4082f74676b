// Stand-in for OkHttp's AsyncDns (not in stable OkHttp 5): a DNS source and a lookup over several.
package okhttp3;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public interface AsyncDns {

    Companion Companion = new Companion();

    List<InetAddress> query(String hostname) throws Exception;

    final class Companion {

        public List<InetAddress> lookup(AsyncDns[] sources, String hostname) {
            List<InetAddress> addresses = new ArrayList<>();
            for (AsyncDns source : sources) {
                try {
                    addresses.addAll(source.query(hostname));
                } catch (Exception ignored) {
                }
            }
            return addresses;
        }
    }
}
