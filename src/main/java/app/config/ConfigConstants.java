/*
 * Shared instances: a type-0 and a type-1 LocalConfig, plus one ConfigLoader.
 */
package app.config;

public final class ConfigConstants {
    public static final LocalConfig vod = new LocalConfig(0);
    public static final LocalConfig live = new LocalConfig(1);
    public static final ConfigLoader wall = new ConfigLoader();
}
