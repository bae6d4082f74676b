// Stand-in for java-youtube-downloader's Config: the downloader's settings, defaults only.
package settings;

public class ClientSettings {
}
