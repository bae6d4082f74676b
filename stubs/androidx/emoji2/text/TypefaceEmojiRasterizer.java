// Stand-in for androidx.emoji2 TypefaceEmojiRasterizer: one emoji's metadata and cache flags.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int cacheFlags;
}
