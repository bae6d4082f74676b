/*
 * A List of Object that adds no members of its own.
 */
package lists;

import java.util.List;

public interface TrackList extends List<Object> {
}
