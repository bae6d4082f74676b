/*
 * Holds the window, decor and action-mode state of a delegate, and keeps a back-invoked callback
 * registered on the window exactly while an action mode is set. updateBackCallback has to be
 * called again after actionMode changes so that the registration follows it.
 */
package appcompat;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import actionmode.ActionMode;
import app.database.ViewAnimator;

public class DelegateImpl {
    public Window window;
    public ViewGroup subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewAnimator fadeAnimator;
    public ActionMode actionMode;
    private OnBackInvokedCallback backCallback;

    public void updateBackCallback() {
        // The back-invoked dispatcher exists only from API 33, and nothing can be registered
        // without a window.
        if (Build.VERSION.SDK_INT < 33 || window == null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = window.getOnBackInvokedDispatcher();
        // Checking backCallback for null keeps repeated calls from registering a second callback.
        if (actionMode != null && backCallback == null) {
            backCallback = () -> {
                // actionMode is checked again because it may be cleared between registration and
                // the back gesture.
                if (actionMode != null) {
                    actionMode.finish();
                }
            };
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        } else if (actionMode == null && backCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(backCallback);
            // Cleared so that a later action mode registers a fresh callback.
            backCallback = null;
        }
    }
}
