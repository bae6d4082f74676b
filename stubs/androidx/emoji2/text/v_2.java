// Stand-in for androidx.emoji2 TypefaceEmojiSpan: marks an emoji's range; no emoji font draws it here.
package androidx.emoji2.text;

public class v_2 {
    public final u_2 a;

    public v_2(u_2 rasterizer) {
        this.a = rasterizer;
    }
}
