/*
 * Mutable pair of integer fields, mode and step, both starting at 0.
 */
package markup;

public class ParseTarget {
    public int mode;
    public int step;
}
