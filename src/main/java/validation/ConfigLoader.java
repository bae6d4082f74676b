/*
 * Result pair: whether a config is valid, and a message with it.
 */
package validation;

public final class ConfigLoader {
    public final boolean valid;
    public final String message;

    public ConfigLoader(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
