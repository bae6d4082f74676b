/*
 * Contract for stepping through chunks and reading their durations and buffered positions.
 */
package media.chunk;

import misc.TaggedValue;

public interface ChunkIterator {

    TaggedValue emptyIterator = new TaggedValue(26);

    long getDurationUs();

    boolean next();

    long getBufferedPositionUs();
}
