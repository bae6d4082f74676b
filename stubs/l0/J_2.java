// Stand-in for media3's PlaybackParameters: no fields are read.
package l0;

public class J_2 {
}
