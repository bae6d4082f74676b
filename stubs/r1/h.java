// Stand-in for media3's subtitle output buffer: a decoder output buffer.
package r1;

public class h extends v0.i_2 {
}
