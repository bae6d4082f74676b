// Stand-in for the player library's MatroskaExtractor: the parse state ComponentHost fills; samples are skipped, not decoded.
package mkv;

import android.util.SparseArray;

import app.common.ParserException;

import extractor.ExtractorInput;
import extractor.UnseekableMap;

import java.io.IOException;

import list.LongList;

import util.ParsableBuffer;

public class MkvExtractor {
    public Output output;
    public final SparseArray<Track> tracks = new SparseArray<>();
    public final VarintReader varintReader = new VarintReader();
    public final ParsableBuffer scratch = new ParsableBuffer(4);
    public final ParsableBuffer seekEntryIdBytes = new ParsableBuffer(4);
    public final ParsableBuffer blockAdditionalData = new ParsableBuffer(0);
    public Track currentTrack;
    public long timecodeScale = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public long segmentContentPosition = -1L;
    public long segmentContentSize = -1L;
    public long cuesContentPosition = -1L;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1L;
    public boolean seekForCuesEnabled;
    public boolean seekForCues;
    public boolean sentSeekMap;
    public LongList cueTimesUs;
    public LongList cueClusterPositions;
    public boolean seenClusterPositionForCurrentCuePoint;
    public long clusterTimecodeUs = -9223372036854775807L;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockGroupDiscardPaddingNs;

    public interface Output {
        void seekMap(UnseekableMap seekMap);

        void sampleMetadata(long timeUs, int flags, int size, int offset);
    }

    public void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.malformed(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws ParserException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParserException.malformed(null, "Element " + id + " must be in a Cues");
        }
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (timecodeScale == -9223372036854775807L) {
            throw ParserException.malformed(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return unscaledTimecode * timecodeScale / 1000L;
    }

    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            byte[] data = new byte[Math.max(scratch.data.length * 2, requiredLength)];
            System.arraycopy(scratch.data, 0, data, 0, scratch.limit);
            scratch.data = data;
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit, false);
        scratch.limit = requiredLength;
    }

    /**
     * Skips the sample bytes and returns size, whereas the library's MatroskaExtractor writes them
     * to the track's output, so no sample data reaches any output here.
     */
    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup) throws IOException {
        input.skipFully(size);
        return size;
    }

    /**
     * Passes the values straight to the track output with no crypto data and no subtitle
     * reformatting; the library's extractor applies both.
     */
    public void commitSampleToOutput(Track track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset);
    }
}
