/*
 * Shared single instance whose map starts with no entries.
 */
package extras;

public final class NoExtras extends Extras {

    public static final NoExtras instance = new NoExtras();
}
