/*
 * Cast listener holding a cast session and an episode, both null until set.
 */
package dialog;

import com.tornerix.android.tv.bean.Episode;

import dlna.CastListener;
import dlna.CastSession;

public class CastDialog implements CastListener {
    public CastSession player;
    public Episode config;
}
