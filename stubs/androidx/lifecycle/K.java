// Stand-in for androidx.lifecycle.LegacySavedStateHandleController: models here hold no saved-state handle to attach.
package androidx.lifecycle;

public final class K {

    public static void a(ViewModel viewModel, Object registry, Object lifecycle) {
    }
}
