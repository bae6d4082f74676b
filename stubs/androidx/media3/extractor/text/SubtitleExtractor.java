// Stand-in for media3's SubtitleExtractor: queued samples and those written out.
package androidx.media3.extractor.text;

import java.util.ArrayList;

public class SubtitleExtractor {
    public final CueEncoder cueEncoder = new CueEncoder();
    public final ArrayList<SubtitleExtractorSample> samples = new ArrayList<>();
    public final ArrayList<SubtitleExtractorSample> written = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    /**
     * Records the sample instead of writing a track.
     */
    public void writeToOutput(SubtitleExtractorSample sample) {
        written.add(sample);
    }
}
