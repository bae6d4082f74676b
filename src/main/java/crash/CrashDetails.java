package crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
        return "Build version: " + version + " \n"
                + "Current date: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " \n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + " \n"
                + "OS version: Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n"
                + "Stack trace:  \n" + (trace == null ? "" : trace);
    }
}
