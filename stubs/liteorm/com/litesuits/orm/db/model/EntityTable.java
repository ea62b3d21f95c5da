// Stand-in for LiteOrm 1.9.x's table mapping (not served): how a bean class maps to a table.
package com.litesuits.orm.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bean class as a table: name from @Table or the class name, one column per non-static,
 * non-transient field (own and inherited) of type String, a primitive or its box, except @Ignore
 * fields; other field types are not stored. The @PrimaryKey field is the key.
 */
public class EntityTable {
    private static final Map<Class<?>, EntityTable> CACHE = new HashMap<>();

    public final String name;
    public final Field key;
    public final String keyColumn;
    public final boolean autoIncrement;
    /** Column name to field, the key first. */
    public final Map<String, Field> columns = new LinkedHashMap<>();

    private EntityTable(Class<?> c) {
        Table table = c.getAnnotation(Table.class);
        name = table != null ? table.value() : c.getName().replace('.', '_').replace('$', '_');
        Field keyField = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            chain.add(0, k);
        }
        Map<String, Field> others = new LinkedHashMap<>();
        for (Class<?> k : chain) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    keyField = f;
                } else {
                    others.putIfAbsent(columnName(f), f);
                }
            }
        }
        key = keyField;
        keyColumn = key == null ? null : columnName(key);
        autoIncrement = key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT;
        if (key != null) {
            columns.put(keyColumn, key);
            others.remove(keyColumn);
        }
        columns.putAll(others);
    }

    public static synchronized EntityTable get(Class<?> c) {
        EntityTable t = CACHE.get(c);
        if (t == null) {
            t = new EntityTable(c);
            CACHE.put(c, t);
        }
        return t;
    }

    public static String columnName(Field f) {
        Column column = f.getAnnotation(Column.class);
        return column != null ? column.value() : f.getName();
    }

    /** INTEGER, REAL or TEXT; null for a type that is not stored. */
    public static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Any other field type, such as byte[] or a Serializable object, is left out of the table
        // here, whereas LiteOrm stores those as BLOB columns.
        return null;
    }

    public String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(columnDefinition(e.getKey(), e.getValue()));
            if (e.getValue() == key) {
                sb.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            } else if (e.getValue().isAnnotationPresent(NotNull.class)) {
                sb.append(" NOT NULL");
            }
        }
        return sb.append(')').toString();
    }

    public String columnDefinition(String column, Field f) {
        return "\"" + column + "\" " + sqlType(f.getType());
    }

    public Object keyValue(Object bean) {
        return get(key, bean);
    }

    /** True when the key is to be assigned by SQLite: AUTO_INCREMENT and the value is null or 0. */
    public boolean keyUnset(Object bean) {
        Object v = keyValue(bean);
        return autoIncrement && (v == null || ((Number) v).longValue() == 0);
    }

    public void setKey(Object bean, long id) {
        Class<?> t = key.getType();
        Object v = t == int.class || t == Integer.class ? (Object) (int) id
                : t == short.class || t == Short.class ? (Object) (short) id
                : t == byte.class || t == Byte.class ? (Object) (byte) id : (Object) id;
        try {
            key.set(bean, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every column's value, without the key when SQLite is to assign it (or withKey is false). */
    public ContentValues toValues(Object bean, boolean withKey) {
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (e.getValue() == key && (!withKey || keyUnset(bean))) {
                continue;
            }
            put(cv, e.getKey(), get(e.getValue(), bean));
        }
        return cv;
    }

    public static void put(ContentValues cv, String column, Object v) {
        if (v == null) {
            cv.putNull(column);
        } else if (v instanceof String) {
            cv.put(column, (String) v);
        } else if (v instanceof Boolean) {
            cv.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            cv.put(column, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            cv.put(column, ((Number) v).longValue());
        } else {
            cv.put(column, String.valueOf(v));
        }
    }

    public <T> T fromCursor(Cursor cursor, Class<T> c) {
        T bean;
        try {
            java.lang.reflect.Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                int i = cursor.getColumnIndex(e.getKey());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Field f = e.getValue();
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) {
                    v = cursor.getString(i);
                } else if (t == boolean.class || t == Boolean.class) {
                    v = cursor.getLong(i) != 0;
                } else if (t == int.class || t == Integer.class) {
                    v = cursor.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = cursor.getLong(i);
                } else if (t == short.class || t == Short.class) {
                    v = cursor.getShort(i);
                } else if (t == byte.class || t == Byte.class) {
                    v = (byte) cursor.getInt(i);
                } else if (t == float.class || t == Float.class) {
                    v = cursor.getFloat(i);
                } else {
                    v = cursor.getDouble(i);
                }
                f.set(bean, v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + c.getName(), e);
        }
        return bean;
    }

    public static Object get(Field f, Object bean) {
        try {
            return f.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
