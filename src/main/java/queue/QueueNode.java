/*
 * Chains nodes through a mutable next reference, which is null at the end of the chain.
 */
package queue;

public class QueueNode {
    public QueueNode next;
}
