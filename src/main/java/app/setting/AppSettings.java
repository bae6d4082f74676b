/*
 * Holds one shared SiteConfig instance in a static field that can be replaced.
 */
package app.setting;

public final class AppSettings {
    public static SiteConfig current = new SiteConfig();
}
