/*
 * A Runnable that drains the ReferenceQueue held in owner's k field. It blocks on the queue and
 * passes each dequeued ResourceRef to owner.cleanupActiveReference, and keeps doing so until the
 * thread is interrupted.
 */
package tasks;

import android.support.v4.media.session.q;

import engine.ResourceRef;

import java.lang.ref.ReferenceQueue;

public class Job implements Runnable {

    private final q owner;
    private final int kind;

    public Job(q owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReferenceQueue queue = (ReferenceQueue) owner.k;
        while (!Thread.currentThread().isInterrupted()) {
            try {
                owner.cleanupActiveReference((ResourceRef) queue.remove());
            } catch (InterruptedException e) {
                // Restores the interrupt flag that was cleared when the exception was thrown,
                // which ends the loop at its next check.
                Thread.currentThread().interrupt();
            }
        }
    }
}
