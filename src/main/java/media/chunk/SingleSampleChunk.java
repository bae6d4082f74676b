/*
 * Resets every sample queue's offset to zero and sets the given format on the track at trackIndex.
 * It then streams the source into that track until end of input, counting bytes in
 * nextLoadPosition. The total is committed as a single sample at startTimeUs with flags 1, and
 * loadCompleted is set only after that commit and after the source is closed.
 */
package media.chunk;

import app.holder2.SampleQueue;

import common.TrackFormat;

import data.ByteSource;
import data.CountingSource;
import data.RequestSpec;

import event.RtspEvent;

import extractor.SampleOutput;
import extractor.StreamInput;

import helper.DataSourceUtil;

import java.io.IOException;

import util.Assertions;

/**
 * Loads one whole sample from its data source and writes it to a single track of the output.
 */
public final class SingleSampleChunk extends SampleBaseChunk {

    public final int trackIndex;
    public final TrackFormat format;

    public long nextLoadPosition;
    public boolean loadCompleted;

    public SingleSampleChunk(
            ByteSource dataSource,
            RequestSpec dataSpec,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int trackType,
            TrackFormat format) {
        super(
                dataSource,
                dataSpec,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                -9223372036854775807L,
                -9223372036854775807L,
                chunkIndex);

        // The trackType argument is stored as the index passed to output.track.
        this.trackIndex = trackType;
        this.format = format;
    }

    /**
     * Has no effect, so a started load always runs until end of input or an error.
     */
    @Override
    public void cancelLoad() {
        // Do nothing.
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public void load() throws IOException {
        final CountingSource dataSource = this.dataSource;
        final RtspEvent output = this.output;
        Assertions.checkNotNull(output);

        for (SampleQueue sampleQueue : (SampleQueue[]) output.payload) {
            // Only queues whose offset differs are reset and flagged, so queues already at 0 raise
            // no change flag.
            if (sampleQueue.sampleOffsetUs != 0) {
                sampleQueue.sampleOffsetUs = 0;
                sampleQueue.sampleOffsetChanged = true;
            }
        }

        final SampleOutput sampleQueueOutput = output.track(trackIndex);
        sampleQueueOutput.setFormat(format);
        try {
            final RequestSpec loadDataSpec = this.dataSpec.fromOffset(nextLoadPosition);
            long length = dataSource.open(loadDataSpec);
            // An unknown length (-1) stays unknown. A known remaining length is made absolute by
            // adding the bytes already read: 400 remaining after 100 read gives 500.
            if (length != -1) {
                length += nextLoadPosition;
            }
            final StreamInput dataSpec = new StreamInput(this.dataSource, nextLoadPosition, length);

            int result = 0;
            // result starts at 0, so the first pass adds nothing. Each later pass adds the bytes
            // just read, and -1 at end of input stops the loop before anything is added.
            while (result != -1) {
                nextLoadPosition += result;
                result = sampleQueueOutput.readFrom(dataSpec, Integer.MAX_VALUE, true);
            }
            // The size is the total number of bytes read across all loads, including any earlier
            // partial load.
            final int sampleSize = (int) nextLoadPosition;
            sampleQueueOutput.commitSample(startTimeUs, 1, sampleSize, 0, null);
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
        // Not reached when reading throws; nextLoadPosition then keeps the count of bytes read so
        // far.
        loadCompleted = true;
    }
}
