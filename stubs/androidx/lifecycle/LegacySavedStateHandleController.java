// Stand-in for androidx.lifecycle.LegacySavedStateHandleController: models here hold no saved-state handle to attach.
package androidx.lifecycle;

public final class LegacySavedStateHandleController {

    /**
     * Does nothing here; AndroidX attaches the model's saved-state controller to the registry and
     * lifecycle.
     */
    public static void attachHandleIfNeeded(ViewModel viewModel, Object registry, Object lifecycle) {
    }
}
