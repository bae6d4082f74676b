// Stand-in for the player library's AudioAttributes.
package media;

public class AudioConfig {
}
