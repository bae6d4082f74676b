// Stand-in for media3's PlayerId: an opaque player identity.
package analytics;

public final class PlayerId {
}
