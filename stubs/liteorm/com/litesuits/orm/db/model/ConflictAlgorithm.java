// Stand-in for LiteOrm 1.9.x ConflictAlgorithm (not served): only what this app uses.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/** SQLite's ON CONFLICT choice for inserts and updates. */
public enum ConflictAlgorithm {
    None(SQLiteDatabase.CONFLICT_NONE),
    Rollback(SQLiteDatabase.CONFLICT_ROLLBACK),
    Abort(SQLiteDatabase.CONFLICT_ABORT),
    Fail(SQLiteDatabase.CONFLICT_FAIL),
    Ignore(SQLiteDatabase.CONFLICT_IGNORE),
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    private final int sqlite;

    ConflictAlgorithm(int sqlite) {
        this.sqlite = sqlite;
    }

    public int getSqliteValue() {
        return sqlite;
    }
}
