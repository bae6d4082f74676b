// Stand-in for media3's ListenerSet.Event: one call on a listener.
package o0;

public interface e_2 {

    void invoke(Object listener);
}
