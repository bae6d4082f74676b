// Stand-in for androidx.lifecycle.Observer: receives each value a live value takes.
package androidx.lifecycle;

public interface z_2 {

    void t(Object value);
}
