// Stand-in for media3's MediaMetadata: no fields are read.
package androidx.media3.common;

public class MediaMetadata {
}
