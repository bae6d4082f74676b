/*
 * Holds one owner object, set at construction.
 */
package strategy;

public final class TitleStrategy {

    public final Object owner;

    public TitleStrategy(Object owner) {
        this.owner = owner;
    }
}
