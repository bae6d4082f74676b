// Stand-in for media3's PlaybackParameters: no fields are read.
package androidx.media3.common;

public class PlaybackParameters {
}
