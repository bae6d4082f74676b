// Stand-in for androidx.lifecycle.Observer: receives each value a live value takes.
package androidx.lifecycle;

public interface Observer {

    void onChanged(Object value);
}
