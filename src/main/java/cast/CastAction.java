/*
 * Serializable holder of four mutable untyped slots and a fixed kind number; each slot's value
 * must itself be serializable, or serialization fails.
 */
package cast;

import java.io.Serializable;

public final class CastAction implements Serializable {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final int kind;

    public CastAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
