/*
 * Four distinct action-name string constants, one each for rewind, play, pause and forward, shared
 * wherever these controls are matched.
 */
package actions;

public final class PipActions {
    public static final String REWIND = "com.tornerix.android.tv.action.REWIND";
    public static final String PLAY = "com.tornerix.android.tv.action.PLAY";
    public static final String PAUSE = "com.tornerix.android.tv.action.PAUSE";
    public static final String FORWARD = "com.tornerix.android.tv.action.FORWARD";
}
