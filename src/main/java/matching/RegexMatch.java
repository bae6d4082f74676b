/*
 * Declares an empty interface with no methods; RegexGroups holds a value of this type.
 */
package matching;

public interface RegexMatch {
}
