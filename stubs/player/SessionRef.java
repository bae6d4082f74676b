// Stand-in for the player library's renderer wakeup listener: the playback loop it wakes or lets sleep.
package player;

import android.os.Handler;

public class SessionRef {
    public Owner owner;

    public static class Owner {
        public Handler handler;
        public boolean sleepRequested;
    }
}
