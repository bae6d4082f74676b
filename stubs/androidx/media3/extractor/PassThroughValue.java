// Stand-in for a media3 value that such a function passes through unchanged: no fields are read.
package androidx.media3.extractor;

public class PassThroughValue {
}
