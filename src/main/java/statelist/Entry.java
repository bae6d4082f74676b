package statelist;

import android.animation.ValueAnimator;

public class Entry {

    public final int kind;
    public final int[] states;
    public final ValueAnimator animator;

    public Entry(int kind) {
        this.kind = kind;
        this.states = null;
        this.animator = null;
    }

    public Entry(int[] states, ValueAnimator animator) {
        this.kind = 0;
        this.states = states;
        this.animator = animator;
    }
}
