// Stand-in for androidx.core's input-content payload: wraps the IME's content info.
package P;

public final class w_2 {
    public Object i;
}
