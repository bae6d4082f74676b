// Stand-in for media3's CueGroup: no fields are read.
package androidx.media3.common.text;

public class CueGroup {
}
