/*
 * Tab data: text, content description, view, and a position that stays -1 until it is assigned.
 */
package tab;

public final class TabEntry {
    public CharSequence text;
    public CharSequence contentDescription;
    public TabEntryView view;
    public int position = -1;
}
