// Stand-in for a media3 object that owns a function passing its input through unchanged: no fields are read.
package androidx.media3.extractor;

public class PassThroughFunctionOwner {
}
