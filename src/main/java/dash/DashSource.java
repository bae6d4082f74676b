// Stand-in for media3's DashMediaSource: counts the manifest passes it is asked for.
package dash;

public class DashSource {
    public int manifestPasses;
    public boolean scanForSegments;

    public void processManifest(boolean scanForSegments) {
        this.scanForSegments = scanForSegments;
        manifestPasses++;
    }
}
