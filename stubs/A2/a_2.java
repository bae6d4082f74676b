// Stand-in for media3's DefaultTsPayloadReaderFactory: its flags.
package A2;

public final class a_2 {
    public final int flags;

    public a_2(int flags) {
        this.flags = flags;
    }
}
