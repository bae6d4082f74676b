// Stand-in for media3's VideoSize: no fields are read.
package l0;

public class i0_2 {
}
