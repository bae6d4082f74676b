package base;

/**
 * Declares no members.
 */
public interface VideoActivityRef {
}
