// Stand-in for media3's CueGroup: no fields are read.
package n0;

public class c_2 {
}
