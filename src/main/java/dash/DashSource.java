// Stand-in for media3's DashMediaSource: building the timeline from the manifest is the player's.
package dash;

/**
 * Its manifest is processed again by TimeSyncCallback once the time is synced.
 */
public class DashSource {

    public void processManifest(boolean scanForSegments) {
    }
}
