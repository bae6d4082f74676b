// Stand-in for the player library's track selector: told when renderer capabilities change.
package renderer;

import player.SessionSnapshot;

public interface SessionObserver extends SessionSnapshot {
    void notifyChanged();
}
