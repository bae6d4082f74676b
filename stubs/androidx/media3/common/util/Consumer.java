// Stand-in for media3's Consumer: takes one value.
package androidx.media3.common.util;

public interface Consumer {

    void accept(Object value);
}
