/*
 * Checks a permission for this process's own pid and uid, returning PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package compat;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
