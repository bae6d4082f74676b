// Stand-in for media3's Consumer: takes one value.
package o0;

public interface k_2 {

    void b(Object value);
}
