// Stand-in for media3's cache value passed through a function: no fields are read.
package n1;

public class o_2 {
}
