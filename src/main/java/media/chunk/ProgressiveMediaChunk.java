/*
 * Media chunk that extracts samples from a progressive stream into the output's sample queues,
 * resuming from a saved byte offset. On the first load it applies timeOffsetUs to every sample
 * queue, shifts the clipped start and end times by that offset, and initializes the OutputHandler.
 * Each load then reads until the extractor stops or cancelLoad is called. For image tracks laid
 * out as a grid, it appends one empty sample for each further tile. loadCompleted becomes true
 * only when the load finished without a cancel.
 */
package media.chunk;

import app.holder2.SampleQueue;

import common.MimeTypeUtil;
import common.TrackFormat;

import data.ByteSource;
import data.RequestSpec;

import event.RtspEvent;

import extractor.SampleOutput;
import extractor.StreamInput;

import helper.DataSourceUtil;

import java.io.IOException;

import util.Assertions;
import util.ParsableByteArray;

public final class ProgressiveMediaChunk extends SampleBaseChunk {
    /**
     * Added to lastSampleIndex by getEndPositionUs.
     */
    public final int offsetUs;
    public final OutputCallback outputCallback;
    public long nextLoadPosition;
    public volatile boolean canceled;
    public boolean loadCompleted;

    public final long timeOffsetUs;

    public ProgressiveMediaChunk(
            ByteSource dataSource,
            RequestSpec dataSpec,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long clippedStartTimeUs,
            long clippedEndTimeUs,
            long chunkIndex,
            int offset,
            long timeOffsetUs,
            OutputCallback output) {

        super(
                dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData,
                startTimeUs, endTimeUs, clippedStartTimeUs, clippedEndTimeUs, chunkIndex);

        this.offsetUs = offset;
        this.timeOffsetUs = timeOffsetUs;
        this.outputCallback = output;
    }

    @Override
    public long getEndPositionUs() {
        // For example, lastSampleIndex 9 with offsetUs 3 returns 12.
        return lastSampleIndex + offsetUs;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        RtspEvent output = this.output;
        Assertions.checkNotNull(output);
        if (nextLoadPosition == 0) {
            long timeOffsetUs = this.timeOffsetUs;
            for (SampleQueue sampleQueue : (SampleQueue[]) output.payload) {
                // Only queues whose offset differs are updated and flagged, so an unchanged offset
                // raises no change flag.
                if (sampleQueue.sampleOffsetUs != timeOffsetUs) {
                    sampleQueue.sampleOffsetUs = timeOffsetUs;
                    sampleQueue.sampleOffsetChanged = true;
                }
            }
            OutputCallback outputCallback = this.outputCallback;
            // -9223372036854775807L marks a time that is not set.
            long startTimeUs = clippedStartTimeUs;
            if (startTimeUs != -9223372036854775807L) {
                // Clip times are moved into the shifted timeline: a clipped start of 5,000,000
                // with an offset of 1,000,000 passes 4,000,000. An unset time is passed through as
                // it is, so the marker keeps its meaning.
                startTimeUs -= timeOffsetUs;
            }

            long endTimeUs = clippedEndTimeUs;
            if (endTimeUs != -9223372036854775807L) {
                endTimeUs -= timeOffsetUs;
            }

            ((OutputHandler) outputCallback).init(output, startTimeUs, endTimeUs);
        }

        try {
            RequestSpec dataSpec =
                    this.dataSpec.fromOffset(nextLoadPosition);
            StreamInput loadDataSpec =
                    new StreamInput(dataSource, dataSpec.position, dataSource.open(dataSpec));

            try {
                while (!canceled) {
                    int i = ((OutputHandler) outputCallback)
                            .extractor
                            .read(loadDataSpec, OutputHandler.FORMAT);

                    // A result of 1 fails the state check; 0 reads again, and any other value ends
                    // the loop.
                    Assertions.checkState(i != 1);
                    if (i != 0) {
                        break;
                    }
                }
                // Runs whenever the loop exits without an exception, including after a cancel.
                appendEmptySamples(output);
            } finally {
                // The relative offset is saved even if a read throws, so the next load resumes
                // where this one stopped.
                nextLoadPosition =
                        loadDataSpec.readPosition
                                - this.dataSpec.position;
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }

        // A canceled load leaves loadCompleted false, while nextLoadPosition keeps the progress
        // made.
        loadCompleted = !canceled;
    }

    // For image grids, adds one empty sample per further tile, spread evenly over the chunk.
    public void appendEmptySamples(RtspEvent output) {
        final TrackFormat format = trackFormat;
        if (!MimeTypeUtil.isImage(format.mimeType)) {
            return;
        }
        final int videoWidth = format.gridColumns;
        final int videoHeight = format.gridRows;
        // Skips single-tile images (1×1 or smaller) and grids where either dimension is unknown
        // (-1).
        if ((videoWidth <= 1 && videoHeight <= 1) || videoWidth == -1 || videoHeight == -1) {
            return;
        }
        final SampleOutput output2 = output.track(4);
        int pictureCount = videoWidth * videoHeight;
        // For example, a 3×2 grid over a 6,000,000 µs span gives 1,000,000 per tile, and five
        // empty samples are committed at 1,000,000 through 5,000,000 while tile 0 gets none.
        // Integer division drops any remainder.
        long durationUsPerSample = (endTimeUs - startTimeUs) / pictureCount;
        for (int i = 1; i < pictureCount; i++) {
            output2.appendData(0, new ParsableByteArray());
            long timeUs = i * durationUsPerSample;
            output2.commitSample(timeUs, 0,
                    0, 0, null);
        }
    }
}
