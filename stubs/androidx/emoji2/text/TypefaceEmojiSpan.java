// Stand-in for androidx.emoji2 TypefaceEmojiSpan: marks an emoji's range; no emoji font draws it here.
package androidx.emoji2.text;

public class TypefaceEmojiSpan {
    public final TypefaceEmojiRasterizer rasterizer;

    public TypefaceEmojiSpan(TypefaceEmojiRasterizer rasterizer) {
        this.rasterizer = rasterizer;
    }
}
