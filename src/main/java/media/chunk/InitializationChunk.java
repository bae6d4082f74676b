/*
 * Chunk that feeds initialization data to an extractor and can resume after an interruption. The
 * first load initializes the OutputHandler with unset start and end times. Each load then opens
 * the source at the saved offset and reads until the extractor stops or cancelLoad is called. The
 * byte offset reached is saved even when a read throws, and the source is closed on every path.
 */
package media.chunk;

import common.TrackFormat;

import data.ByteSource;
import data.RequestSpec;

import event.RtspEvent;

import extractor.StreamInput;

import helper.DataSourceUtil;

import java.io.IOException;

import util.Assertions;

public final class InitializationChunk extends BaseMediaChunk {

    public final OutputCallback outputCallback;
    public RtspEvent sampleQueues;
    public long nextLoadPosition;
    /**
     * volatile, so a cancel written on another thread is seen by the read loop.
     */
    public volatile boolean canceled;

    public InitializationChunk(
            ByteSource dataSource,
            RequestSpec dataSpec,
            TrackFormat trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            OutputCallback output) {
        // Both times are given the not-set marker, so this chunk carries no media time span.
        super(
                dataSource,
                dataSpec,
                2,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        outputCallback = output;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        // Only the first attempt initializes the output; a retry after partial progress keeps the
        // extractor's state.
        if (nextLoadPosition == 0) {
            final OutputCallback outputCallback = this.outputCallback;
            final RtspEvent sampleQueues = this.sampleQueues;

            ((OutputHandler) outputCallback)
                    .init(sampleQueues, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            final RequestSpec dataSpec = this.dataSpec.fromOffset(nextLoadPosition);
            final StreamInput loadDataSpec = new StreamInput(this.dataSource, dataSpec.position, this.dataSource.open(dataSpec));
            try {
                while (!canceled) {
                    final int i = ((OutputHandler) outputCallback)
                            .extractor
                            .read(loadDataSpec, OutputHandler.FORMAT);

                    // A result of 1 fails the state check; 0 reads again, and any other value ends
                    // the loop.
                    Assertions.checkState(i != 1);
                    if (i != 0) {
                        break;
                    }
                }

            } finally {
                // The offset is relative to the spec's start. For example, a spec at 1000 with the
                // stream at 1500 stores 500, and fromOffset(500) resumes there on the next load.
                nextLoadPosition = loadDataSpec.readPosition - this.dataSpec.position;
            }
        } finally {
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }
}
