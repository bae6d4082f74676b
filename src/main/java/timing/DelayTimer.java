package timing;

public class DelayTimer {
    public final long delayMs;

    public DelayTimer(long delayMs) {
        this.delayMs = delayMs;
    }
}
