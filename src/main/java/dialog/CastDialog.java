package dialog;

import dlna.CastListener;
import dlna.CastSession;

public class CastDialog implements CastListener {
    public CastSession player;
    public Video config;

    public static final class Video {
        private final String name;
        private final String url;

        public Video(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
