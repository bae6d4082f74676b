// Stand-in for java-youtube-downloader's cipher functions: 0 reverse, 1 splice, 2 swap, 3 modulo swap.
package cipher;

public class DecipherOperation {
    public final int kind;

    public DecipherOperation(int kind) {
        this.kind = kind;
    }
}
