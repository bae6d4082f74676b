/*
 * Joins any iterable's elements into one string, placing the separator only between neighbouring
 * elements.
 */
package app.text;

public final class TextJoiner {
    public final String separator;
    public final int kind;

    public TextJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(Iterable parts) {
        StringBuilder builder = new StringBuilder();
        // The separator is skipped before the first element, so [a, b] with ", " gives "a, b", and
        // an empty iterable gives "".
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(part);
            first = false;
        }
        return builder.toString();
    }
}
