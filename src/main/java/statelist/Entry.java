/*
 * Declares two constructors, one taking a kind and one taking states and an animator, and no
 * fields.
 */
package statelist;

import android.animation.ValueAnimator;

public class Entry {

    public Entry(int kind) {
    }

    public Entry(int[] states, ValueAnimator animator) {
    }
}
