// Stand-in for androidx.emoji2 EmojiProcessor's process callback.
package androidx.emoji2.text;

public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence text, int start, int end, TypefaceEmojiRasterizer rasterizer);

    Object getResult();
}
