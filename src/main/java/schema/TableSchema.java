package schema;

import android.database.Cursor;

import sqlite.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TableSchema {
    public final String name;
    /**
     * These are raw-typed; load fills columns with column names mapped to ColumnSchema and fills
     * foreignKeys with one String per constraint.
     */
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Reads a table's columns, foreign keys and created indices from the database's pragmas.
    public static TableSchema load(Database db, String table) {
        // Keyed by column name, so each table_info row becomes one ColumnSchema entry.
        HashMap<String, ColumnSchema> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(name, new ColumnSchema(c.getInt(c.getColumnIndexOrThrow("pk")), 2, name, c.getString(c.getColumnIndexOrThrow("type")), c.getString(c.getColumnIndexOrThrow("dflt_value")), c.getInt(c.getColumnIndexOrThrow("notnull")) != 0));
            }
        }
        // A multi-column constraint returns one row per column, all with the same id, so rows are
        // grouped here by id into a single string.
        HashMap<Integer, String> keys = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                String part = c.getString(c.getColumnIndexOrThrow("from")) + "->" + c.getString(c.getColumnIndexOrThrow("to"));
                String head = c.getString(c.getColumnIndexOrThrow("table")) + " " + c.getString(c.getColumnIndexOrThrow("on_update")) + " " + c.getString(c.getColumnIndexOrThrow("on_delete"));
                // For example, id 0 with rows a->x then b->y, table t, on_update NO ACTION and
                // on_delete CASCADE becomes "t NO ACTION CASCADE a->x,b->y".
                keys.merge(c.getInt(c.getColumnIndexOrThrow("id")), head + " " + part, (a, b) -> a + "," + part);
            }
        }
        HashSet<IndexSchema> indices = new HashSet<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                // Keeps only indices whose origin is "c", which SQLite uses for those made by
                // CREATE INDEX, and skips the ones it makes for UNIQUE and PRIMARY KEY
                // constraints.
                if (!"c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) continue;
                String index = c.getString(c.getColumnIndexOrThrow("name"));
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> orders = new ArrayList<>();
                try (Cursor x = db.query("PRAGMA index_xinfo(`" + index + "`)")) {
                    while (x.moveToNext()) {
                        // index_xinfo also lists auxiliary columns such as the rowid, with key 0;
                        // only key columns are kept, in index order, and names and orders stay
                        // matched by position.
                        if (x.getInt(x.getColumnIndexOrThrow("key")) == 0) continue;
                        names.add(x.getString(x.getColumnIndexOrThrow("name")));
                        orders.add(x.getInt(x.getColumnIndexOrThrow("desc")) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new IndexSchema(index, c.getInt(c.getColumnIndexOrThrow("unique")) != 0, names, orders));
            }
        }
        // Only the grouped strings are kept and the constraint ids are dropped, so the same
        // constraints under different ids still compare equal.
        return new TableSchema(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableSchema)) return false;
        TableSchema other = (TableSchema) o;
        return name.equals(other.name) && columns.equals(other.columns) && Objects.equals(foreignKeys, other.foreignKeys) && Objects.equals(indices, other.indices);
    }

    @Override
    public int hashCode() {
        // Leaves indices out, which still gives equal objects equal hashes because equals checks
        // every field hashed here.
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
