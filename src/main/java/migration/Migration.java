/*
 * Abstract base that holds a start and an end version number, both fixed at construction;
 * subclasses supply any behavior.
 */
package migration;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    protected Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
