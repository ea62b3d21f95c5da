// Stand-in for LiteOrm 1.9.x WhereBuilder (not served): only what this app calls.
package com.litesuits.orm.db.assit;

/** A WHERE clause with ? placeholders and its values, for one table class. */
public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private Object[] whereArgs = new Object[0];

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs == null ? new Object[0] : whereArgs;
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The clause, or null for every row. */
    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
