/*
 * Mutable holder for a single url string, null until set.
 */
package app.setting;

public final class SiteConfig {
    public String url;
}
