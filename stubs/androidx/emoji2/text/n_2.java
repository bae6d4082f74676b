// Stand-in for androidx.emoji2 EmojiProcessor's process callback.
package androidx.emoji2.text;

public interface n_2 {
    boolean e(CharSequence text, int start, int end, u_2 rasterizer);

    Object a();
}
