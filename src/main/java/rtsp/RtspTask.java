/*
 * Marks its session prepared when run; run does not read kind.
 */
package rtsp;

public final class RtspTask implements Runnable {
    public final RtspSession session;
    public final int kind;

    public RtspTask(RtspSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.prepared = true;
    }
}
