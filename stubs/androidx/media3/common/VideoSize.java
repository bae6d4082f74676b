// Stand-in for media3's VideoSize: no fields are read.
package androidx.media3.common;

public class VideoSize {
}
