// Stand-in for media3's subtitle decoder: its free output buffers.
package r1;

import java.util.ArrayDeque;

public class i_2 {
    public final ArrayDeque<h> b = new ArrayDeque<>();
}
