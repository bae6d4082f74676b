// Stand-in for CustomActivityOnCrash: the crash screen activity, whose intent carries the stack trace.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;

public class DefaultErrorActivity extends Activity {
}
