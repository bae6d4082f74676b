/*
 * Forms a singly linked node: kind and flag are fixed at construction, while value and next stay
 * mutable.
 */
package mediautil;

public class Node {

    private final int kind;
    private final boolean flag;
    public Object value;
    public Node next;

    public Node(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
