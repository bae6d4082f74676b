/*
 * Single-method check that reports whether something is valid.
 */
package app.auth;

public interface Validator {

    boolean isValid();

}
