package dash;

public final class TimeSyncCallback {
    public final DashSource source;

    public TimeSyncCallback(DashSource source) {
        this.source = source;
    }

    // Once the time offset is known the manifest is processed again.
    public void onSynced() {
        // true asks the source to scan for segments on this pass.
        source.processManifest(true);
    }
}
