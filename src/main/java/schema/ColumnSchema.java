package schema;

import java.util.Locale;
import java.util.Objects;

public final class ColumnSchema {
    public final int primaryKeyPosition;
    // 1 when described by the entity, 2 when read from the database.
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final int affinity;

    public ColumnSchema(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.affinity = affinity(type);
    }

    // SQLite's type affinity rules: 1 NUMERIC, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB.
    static int affinity(String type) {
        if (type == null) return 5;
        String t = type.toUpperCase(Locale.US);
        if (t.contains("INT")) return 3;
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return 2;
        if (t.contains("BLOB")) return 5;
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return 4;
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColumnSchema)) return false;
        ColumnSchema other = (ColumnSchema) o;
        if (primaryKeyPosition != other.primaryKeyPosition || notNull != other.notNull || affinity != other.affinity || !name.equals(other.name)) return false;
        // An entity column without a default accepts whatever default the table has.
        boolean anyDefault = (createdFrom == 1 && defaultValue == null) || (other.createdFrom == 1 && other.defaultValue == null);
        return anyDefault || Objects.equals(defaultValue, other.defaultValue);
    }

    @Override
    public int hashCode() {
        return ((name.hashCode() * 31 + affinity) * 31 + (notNull ? 1231 : 1237)) * 31 + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
