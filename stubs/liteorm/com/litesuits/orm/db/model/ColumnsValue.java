// Stand-in for LiteOrm 1.9.x ColumnsValue (not served): only what this app uses.
package com.litesuits.orm.db.model;

/**
 * The columns an update writes. Without values, an object update takes them from the object; an
 * update by WhereBuilder needs the values.
 */
public class ColumnsValue {
    public final String[] columns;
    private final Object[] values;

    public ColumnsValue(String[] columns) {
        this(columns, null);
    }

    public ColumnsValue(String[] columns, Object[] values) {
        if (values != null && values.length != columns.length) {
            throw new IllegalArgumentException("columns and values differ in length");
        }
        this.columns = columns;
        this.values = values;
    }

    public boolean hasValues() {
        return values != null;
    }

    public Object getValue(int index) {
        return values[index];
    }
}
