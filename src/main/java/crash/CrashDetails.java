/*
 * Builds crash report text from the app's version name and an intent's stack trace extra. Any
 * failure reading the version gives "Unknown", and a null intent or missing extra leaves the trace
 * empty, so the shortest result is "Version: Unknown\n".
 */
package crash;

import android.app.Activity;
import android.content.Intent;

public final class CrashDetails {

    public static final String EXTRA_STACK_TRACE = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";

    public static String collect(Activity activity, Intent intent) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "Unknown";
        }
        String trace = intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
        return "Version: " + version + "\n" + (trace == null ? "" : trace);
    }
}
