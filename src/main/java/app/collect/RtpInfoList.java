/*
 * List-of-objects type that HeaderList implements.
 */
package app.collect;

import java.util.List;

public interface RtpInfoList extends List<Object> {
}
