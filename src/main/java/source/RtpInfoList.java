/*
 * Looks up a PeriodHolder for a timeUs value and reports whether it is ready.
 */
package source;

import app.holder.PeriodHolder;

public interface RtpInfoList {
    PeriodHolder getPeriodHolder(long timeUs);

    boolean isReady();
}
