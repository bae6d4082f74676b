// Stand-in for the player library's AudioTrackConfig: the audio track an event is about.
package audio;

public class TrackConfig {
}
