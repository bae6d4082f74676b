// Stand-in for media3's Tracks: no fields are read.
package androidx.media3.common;

public class Tracks {
}
