// Stand-in for media3's default extractors factory: the extractors it makes.
package U0;

public interface m_2 {

    o_2[] c();
}
