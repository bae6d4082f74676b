// Stand-in for media3's cache owner of a pass-through function: no fields are read.
package n1;

public class i_2 {
}
