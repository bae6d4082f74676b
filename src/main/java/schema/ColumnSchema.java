/*
 * Describes one table column and compares columns by name, type, nullability and primary key
 * position.
 */
package schema;

import java.util.Locale;
import java.util.Objects;

public final class ColumnSchema {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final boolean notNull;

    public ColumnSchema(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.notNull = notNull;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColumnSchema)) return false;
        ColumnSchema other = (ColumnSchema) o;
        // Compares type ignoring case, so INTEGER equals integer, but compares name exactly; a
        // null name or type throws.
        return primaryKeyPosition == other.primaryKeyPosition && notNull == other.notNull && name.equals(other.name) && type.equalsIgnoreCase(other.type);
    }

    @Override
    public int hashCode() {
        // Hashes the type upper-cased in Locale.US, so types that differ only in case hash alike
        // and equal columns get equal hashes. The fixed locale keeps the Turkish dotless i rule
        // out.
        return Objects.hash(name, type.toUpperCase(Locale.US), notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
    }
}
