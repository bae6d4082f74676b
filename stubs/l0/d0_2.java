// Stand-in for media3's Tracks: no fields are read.
package l0;

public class d0_2 {
}
