/*
 * Wraps a single RegexMatch, kept in a final field that is set once in the constructor.
 */
package matching;

public class RegexGroups {

    private final RegexMatch match;

    public RegexGroups(RegexMatch match) {
        this.match = match;
    }
}
