/*
 * Stores the entities of one class in one table, as an _id key column plus a JSON text column.
 * Gson builds the body, and reflection on a public field named id reads and writes the key. Every
 * call fetches the connection from DaoManager, so an instance keeps working after the connection
 * is closed and reopened. On insert the key goes into _id. On read, the _id value is written back
 * into id, replacing whatever the JSON held. A Long key that is null on insert is filled from the
 * row id that SQLite assigns.
 */
package com.jalrofen.bikewise.pro.base.common.greendao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个实体的增删改查
 *
 * @param <T> 实体，主键为字段 id
 * @param <K> 主键类型：String，或 Long（为空时自增）
 */
public class CommonDaoUtils<T, K> {

    private static final Gson GSON = new Gson();

    private final Class<T> entityClass;
    private final String table;
    private final Field idField;

    public CommonDaoUtils(Class<T> entityClass, String table) {
        this.entityClass = entityClass;
        this.table = table;
        try {
            // getField finds only public fields, including inherited ones, so an entity with a
            // non-public id fails here at construction rather than on first use.
            idField = entityClass.getField("id");
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(entityClass + " has no public field id", e);
        }
    }

    private SQLiteDatabase db() {
        return DaoManager.getInstance().getDatabase();
    }

    private Object getKey(T entity) {
        try {
            return idField.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setKey(T entity, Object key) {
        try {
            idField.set(entity, key);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isLongKey() {
        // The declared field type decides this, not K. Any other field type, such as String, makes
        // _id be read as text.
        return idField.getType() == Long.class;
    }

    /**
     * 插入，Long 主键为空时自增并写回实体
     */
    public boolean insert(T entity) {
        ContentValues values = new ContentValues();
        Object key = getKey(entity);
        if (key != null) {
            // Keys are stored as text. In an INTEGER PRIMARY KEY column, SQLite converts numeric
            // text such as "42" into the integer 42.
            values.put("_id", key.toString());
        }
        values.put("json", GSON.toJson(entity));
        // SQLiteDatabase.insert returns -1 on failure, for example a duplicate _id, instead of
        // throwing.
        long rowId = db().insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        if (key == null && isLongKey()) {
            // In the INTEGER PRIMARY KEY tables the row id equals _id, so the entity now carries
            // its stored key. For example, the first insert into an empty AUTOINCREMENT table
            // writes 1 back.
            setKey(entity, rowId);
        }
        return true;
    }

    public boolean insertMulti(List<T> entities) {
        SQLiteDatabase db = db();
        // The whole batch commits as one transaction. The result of each insert is not checked, so
        // a row that fails does not stop the others and the method returns true.
        db.beginTransaction();
        try {
            for (T entity : entities) {
                insert(entity);
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public boolean update(T entity) {
        ContentValues values = new ContentValues();
        values.put("json", GSON.toJson(entity));
        // String.valueOf turns a null key into the text "null", which is then compared like any
        // other key.
        return db().update(table, values, "_id = ?", new String[]{String.valueOf(getKey(entity))}) > 0;
    }

    public boolean delete(T entity) {
        return db().delete(table, "_id = ?", new String[]{String.valueOf(getKey(entity))}) > 0;
    }

    public boolean deleteAll() {
        // Deleting with no where clause removes every row. The method returns true whatever the
        // count.
        db().delete(table, null, null);
        return true;
    }

    public List<T> queryAll() {
        return query(null, null);
    }

    public T queryById(K key) {
        List<T> list = query("_id = ?", new String[]{String.valueOf(key)});
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> query(String selection, String[] args) {
        List<T> list = new ArrayList<>();
        // Results are sorted by the SQLite rowid. try-with-resources closes the cursor even when
        // Gson throws.
        try (Cursor cursor = db().query(table, new String[]{"_id", "json"}, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                T entity = GSON.fromJson(cursor.getString(1), entityClass);
                // Column 0 is _id. It is read as a long or as a string according to the field
                // type, which restores the key on the entity.
                setKey(entity, isLongKey() ? cursor.getLong(0) : cursor.getString(0));
                list.add(entity);
            }
        }
        return list;
    }
}
