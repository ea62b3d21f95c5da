// Stand-in for LiteOrm 1.9.x (not served): a small ORM on android.database.sqlite, only what this app calls.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.EntityTable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stores beans in one SQLite database, one table per class (see EntityTable), created (and given
 * any new columns) on first use. Every value goes to SQLite as a bound parameter. Related objects
 * are not stored: fields of other types are skipped.
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final File dbFile;
    private final SQLiteOpenHelper helper;
    private final Set<String> readyTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(Context context, String dbName) {
        dbFile = context.getDatabasePath(dbName);
        File dir = dbFile.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        // The version is fixed at 1 and onCreate and onUpgrade do nothing, so a table's layout
        // changes only through the column additions in table() or an explicit dropTable. LiteOrm's
        // own DataBaseConfig carries a dbVersion and an OnUpdateListener that runs on an upgrade;
        // this stub accepts neither.
        helper = new SQLiteOpenHelper(context, dbFile.getPath(), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** dbName is a name in the app's database folder or an absolute path. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context.getApplicationContext() != null ? context.getApplicationContext() : context, dbName);
    }

    public synchronized void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    // ---- save / insert

    /** Inserts, or replaces the row with the same key; an AUTO_INCREMENT key of 0 gets the new id. */
    public synchronized long save(Object entity) {
        return insertOne(entity, ConflictAlgorithm.Replace);
    }

    public synchronized <T> int save(Collection<T> collection) {
        return insertAll(collection, ConflictAlgorithm.Replace);
    }

    /** Returns the new row id, or -1 when a conflict stopped the insert. */
    public synchronized long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return insertOne(entity, conflictAlgorithm);
    }

    public synchronized <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        return insertAll(collection, conflictAlgorithm);
    }

    private long insertOne(Object entity, ConflictAlgorithm algorithm) {
        EntityTable t = table(entity.getClass());
        boolean assign = t.key != null && t.keyUnset(entity);
        ContentValues cv = t.toValues(entity, true);
        debug("INSERT " + t.name + " " + cv);
        long id;
        try {
            id = db().insertWithOnConflict(t.name, null, cv, algorithm.getSqliteValue());
        } catch (SQLiteConstraintException e) {
            Log.w(TAG, "insert into " + t.name + " stopped: " + e.getMessage());
            return -1;
        }
        if (assign && id != -1) {
            t.setKey(entity, id);
        }
        return id;
    }

    private <T> int insertAll(Collection<T> collection, ConflictAlgorithm algorithm) {
        SQLiteDatabase db = db();
        int n = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                if (insertOne(entity, algorithm) != -1) {
                    n++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    // ---- query

    public synchronized <T> T queryById(long id, Class<T> claxx) {
        return queryById(String.valueOf(id), claxx);
    }

    public synchronized <T> T queryById(String id, Class<T> claxx) {
        EntityTable t = keyed(claxx);
        ArrayList<T> list = select(claxx, "SELECT * FROM \"" + t.name + "\" WHERE \"" + t.keyColumn + "\"=?",
                new Object[]{id});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized long queryCount(Class<?> claxx) {
        return count("SELECT COUNT(*) FROM \"" + table(claxx).name + "\"", new Object[0]);
    }

    public synchronized long queryCount(QueryBuilder<?> qb) {
        return count("SELECT COUNT(*) FROM (" + selectSql(qb) + ")", qb.getWhereBuilder().getWhereArgs());
    }

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return select(claxx, "SELECT * FROM \"" + table(claxx).name + "\"", new Object[0]);
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        return select(qb.getQueryClass(), selectSql(qb), qb.getWhereBuilder().getWhereArgs());
    }

    private String selectSql(QueryBuilder<?> qb) {
        String where = qb.getWhereBuilder().getWhere();
        return "SELECT * FROM \"" + table(qb.getQueryClass()).name + "\""
                + (where != null ? " WHERE " + where : "") + qb.getOrderAndLimit();
    }

    private <T> ArrayList<T> select(Class<T> claxx, String sql, Object[] args) {
        EntityTable t = table(claxx);
        debug(sql);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, strings(args))) {
            while (c.moveToNext()) {
                list.add(t.fromCursor(c, claxx));
            }
        }
        return list;
    }

    private long count(String sql, Object[] args) {
        debug(sql);
        try (Cursor c = db().rawQuery(sql, strings(args))) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    // ---- delete

    public synchronized int delete(WhereBuilder where) {
        EntityTable t = table(where.getTableClass());
        debug("DELETE " + t.name + " WHERE " + where.getWhere());
        return db().delete(t.name, where.getWhere(), strings(where.getWhereArgs()));
    }

    /** Deletes the rows at positions start (inclusive) to end (exclusive), counted from 0, ordered by orderAscColumn. */
    public synchronized int delete(Class<?> claxx, long start, long end, String orderAscColumn) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("need 0 <= start <= end");
        }
        String name = table(claxx).name;
        String sql = "DELETE FROM \"" + name + "\" WHERE rowid IN (SELECT rowid FROM \"" + name
                + "\" ORDER BY \"" + orderAscColumn + "\" ASC LIMIT ? OFFSET ?)";
        debug(sql);
        SQLiteStatement st = db().compileStatement(sql);
        try {
            st.bindLong(1, end - start);
            st.bindLong(2, start);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    public synchronized int delete(Object entity) {
        EntityTable t = keyed(entity.getClass());
        debug("DELETE " + t.name + " " + t.keyColumn + "=" + t.keyValue(entity));
        return db().delete(t.name, "\"" + t.keyColumn + "\"=?", strings(new Object[]{t.keyValue(entity)}));
    }

    public synchronized <T> int delete(Collection<T> collection) {
        SQLiteDatabase db = db();
        int n = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                n += delete((Object) entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    public synchronized int deleteAll(Class<?> claxx) {
        EntityTable t = table(claxx);
        debug("DELETE " + t.name);
        return db().delete(t.name, null, null);
    }

    // ---- update

    /** Writes every column of the row with the entity's key. */
    public synchronized int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return update(entity, null, conflictAlgorithm);
    }

    /** Writes the listed columns (values from cvs, else from the entity) of the row with the entity's key. */
    public synchronized int update(Object entity, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        EntityTable t = keyed(entity.getClass());
        ContentValues cv;
        if (cvs == null) {
            cv = t.toValues(entity, false);
        } else {
            cv = new ContentValues();
            for (int i = 0; i < cvs.columns.length; i++) {
                Field f = t.columns.get(cvs.columns[i]);
                if (f == null) {
                    throw new IllegalArgumentException("no column " + cvs.columns[i] + " in " + t.name);
                }
                EntityTable.put(cv, cvs.columns[i], cvs.hasValues() ? cvs.getValue(i) : EntityTable.get(f, entity));
            }
        }
        return updateWhere(t, cv, "\"" + t.keyColumn + "\"=?", new Object[]{t.keyValue(entity)}, conflictAlgorithm);
    }

    public synchronized <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        return update(collection, null, conflictAlgorithm);
    }

    public synchronized <T> int update(Collection<T> collection, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = db();
        int n = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                n += update((Object) entity, cvs, conflictAlgorithm);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    /** Writes the values in cvs (which must carry values) to every row the WhereBuilder matches. */
    public synchronized int update(WhereBuilder where, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        if (!cvs.hasValues()) {
            throw new IllegalArgumentException("an update by WhereBuilder needs ColumnsValue values");
        }
        ContentValues cv = new ContentValues();
        for (int i = 0; i < cvs.columns.length; i++) {
            EntityTable.put(cv, cvs.columns[i], cvs.getValue(i));
        }
        return updateWhere(table(where.getTableClass()), cv, where.getWhere(), where.getWhereArgs(), conflictAlgorithm);
    }

    private int updateWhere(EntityTable t, ContentValues cv, String where, Object[] args, ConflictAlgorithm algorithm) {
        debug("UPDATE " + t.name + " " + cv + " WHERE " + where);
        try {
            return db().updateWithOnConflict(t.name, cv, where, strings(args), algorithm.getSqliteValue());
        } catch (SQLiteConstraintException e) {
            Log.w(TAG, "update of " + t.name + " stopped: " + e.getMessage());
            return 0;
        }
    }

    // ---- tables and database

    public synchronized boolean dropTable(Class<?> claxx) {
        return dropTable(EntityTable.get(claxx).name);
    }

    public synchronized boolean dropTable(String tableName) {
        debug("DROP TABLE " + tableName);
        db().execSQL("DROP TABLE IF EXISTS \"" + tableName + "\"");
        readyTables.remove(tableName);
        return true;
    }

    /** Closes and deletes this database file; the next call starts a new, empty one. */
    public synchronized boolean deleteDatabase() {
        helper.close();
        readyTables.clear();
        return SQLiteDatabase.deleteDatabase(dbFile);
    }

    public synchronized boolean deleteDatabase(File file) {
        if (file.getAbsoluteFile().equals(dbFile.getAbsoluteFile())) {
            return deleteDatabase();
        }
        return SQLiteDatabase.deleteDatabase(file);
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /** The class's table, created (or given its missing columns) on first use. */
    private EntityTable table(Class<?> claxx) {
        EntityTable t = EntityTable.get(claxx);
        if (!readyTables.contains(t.name)) {
            SQLiteDatabase db = db();
            debug(t.createSql());
            db.execSQL(t.createSql());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + t.name + "\")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            for (java.util.Map.Entry<String, Field> e : t.columns.entrySet()) {
                if (!existing.contains(e.getKey())) {
                    db.execSQL("ALTER TABLE \"" + t.name + "\" ADD COLUMN " + t.columnDefinition(e.getKey(), e.getValue()));
                }
            }
            readyTables.add(t.name);
        }
        return t;
    }

    private EntityTable keyed(Class<?> claxx) {
        EntityTable t = table(claxx);
        if (t.key == null) {
            throw new IllegalStateException(claxx.getName() + " has no @PrimaryKey field");
        }
        return t;
    }

    /** Bind values as strings (booleans as 1/0); SQLite's column affinity compares them as numbers where needed. */
    private static String[] strings(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] s = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            s[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return s;
    }

    private void debug(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }
}
