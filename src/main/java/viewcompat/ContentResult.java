/*
 * Wraps one ContentSource in a final field.
 */
package viewcompat;

public final class ContentResult {
    public final ContentSource compat;

    public ContentResult(ContentSource compat) {
        this.compat = compat;
    }
}
