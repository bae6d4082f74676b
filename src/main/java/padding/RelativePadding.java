/*
 * Holds four mutable padding values, start, top, end and bottom, each zero by default.
 */
package padding;

public final class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
