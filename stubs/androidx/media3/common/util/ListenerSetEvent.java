// Stand-in for media3's ListenerSet.Event: one call on a listener.
package androidx.media3.common.util;

public interface ListenerSetEvent {

    void invoke(Object listener);
}
