/*
 * Writes the bytes of the shared wall config's URL into a file, reading them through
 * LocalConfig.read.
 */
package app.config;

import com.tornerix.android.tv.bean.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ConfigLoader {

    public Config config;

    public void setConfig(Config config) {
        this.config = config;
    }

    public static void download(File file) throws IOException {
        Config config = ConfigConstants.wall.config;
        // With no wall config, or an empty one, nothing is written and the file is left as it was.
        if (config == null || config.isEmpty()) return;
        byte[] data = LocalConfig.read(config.getUrl());
        // The file is overwritten rather than appended; read or write failures propagate as
        // IOException.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
