/*
 * Holds a root view and four related views as final fields, all set at construction.
 */
package slots;

import android.view.View;

public class ViewSlots {

    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public ViewSlots(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
