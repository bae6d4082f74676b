/*
 * When run, sets the target TabsHelper's enabled flag to true only while its host Activity is not
 * finishing.
 */
package callback;

import android.app.Activity;

import app.auth.TabsHelper;
import app.task.MainTask;

public final class ActionCallback extends MainTask {

    public ActionCallback(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public void run() {
        TabsHelper helper = (TabsHelper) target;
        helper.enabled = !((Activity) helper.host).isFinishing();
    }
}
