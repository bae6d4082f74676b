// Stand-in for media3's MediaMetadata: no fields are read.
package l0;

public class H_2 {
}
