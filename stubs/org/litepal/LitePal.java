/*
 * Keeps model objects in SQLite tables named after their classes, running CREATE TABLE IF NOT
 * EXISTS before each query, delete and insert.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (not served here), on Android's SQLite: a model class is a table of its name,
 * made on first use, with a column for each field and "id" the key.
 */
public class LitePal {
    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : modelClass.getDeclaredFields()) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    field.setAccessible(true);
                    // Reads String fields as text, long fields as longs and every other type as an
                    // int, where LitePal maps more column types.
                    field.set(model, type == String.class ? cursor.getString(index) : type == long.class ? (Object) cursor.getLong(index) : cursor.getInt(index));
                }
                list.add(model);
            }
            return list;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** For LitePalSupport.save(): inserts the fields but id, then sets id to the new row's. */
    public static void insert(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : model.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            values.remove("id");
            Field id = model.getClass().getDeclaredField("id");
            id.setAccessible(true);
            id.setLong(model, table(model.getClass()).insertOrThrow(model.getClass().getSimpleName(), null, values));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY");
        for (Field field : modelClass.getDeclaredFields()) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName());
            }
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
