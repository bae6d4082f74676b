// Stand-in for media3's SubtitleExtractor: queued samples and those written out.
package q1;

import java.util.ArrayList;

public class i_2 {
    public final a_2 b = new a_2();
    public final ArrayList<h> d = new ArrayList<>();
    public final ArrayList<h> written = new ArrayList<>();
    public long k = -9223372036854775807L;

    public void d(h sample) {
        written.add(sample);
    }
}
