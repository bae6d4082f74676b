// Stand-in for media3's subtitle parser factory and CueEncoder: cues to bytes.
package androidx.media3.extractor.text;

import java.nio.charset.StandardCharsets;

public class CueEncoder {

    // Encodes the cues' duration and text, one cue per line after the duration.
    public static byte[] encode(long durationUs, collect.ImmutableList cues) {
        // Plain UTF-8 text here; media3 marshals the cues through a Parcel.
        StringBuilder sb = new StringBuilder().append(durationUs);
        for (Object cue : cues) {
            sb.append('\n').append(cue);
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
