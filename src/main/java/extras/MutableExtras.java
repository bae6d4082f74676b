/*
 * Starts with a copy of another Extras' entries, in the same order.
 */
package extras;

public class MutableExtras extends Extras {

    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
