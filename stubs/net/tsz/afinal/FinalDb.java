/*
 * Stand-in for the afinal library's FinalDb, which no registry serves: a small object mapper over
 * android.database.sqlite. A class maps to the table named by its @Table, its fields (private ones
 * too) to the columns of the same names, with _id as the key.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.sqlite.Table;

public final class FinalDb {
	private static final String TAG = "FinalDb";
	private static final String KEY = "_id";

	private final SQLiteDatabase db;
	private final boolean debug;

	private FinalDb(SQLiteDatabase db, boolean debug) {
		this.db = db;
		this.debug = debug;
	}

	/** Opens dbName in the context's database directory; debug logs each statement. */
	public static FinalDb create(Context context, String dbName, boolean debug) {
		return new FinalDb(SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(dbName), null), debug);
	}

	public <T> T findById(Object id, Class<T> clazz) {
		List<T> rows = query(clazz, "SELECT * FROM " + tableOf(clazz) + " WHERE " + KEY + " = ?",
				new String[] { String.valueOf(id) });
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * Queries the table as it stands: afinal's FinalDb first creates a missing table from the
	 * class, but this stub never does, so the table must already exist.
	 */
	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		return query(clazz, "SELECT * FROM " + tableOf(clazz) + " WHERE " + strWhere, null);
	}

	/** Writes every field of the entity into the row with the same _id. */
	public void update(Object entity) {
		ContentValues values = new ContentValues();
		String id = null;
		try {
			for (Field field : fieldsOf(entity.getClass())) {
				Object value = field.get(entity);
				if (KEY.equals(field.getName())) {
					id = String.valueOf(value);
				} else if (value instanceof Boolean) {
					values.put(field.getName(), ((Boolean) value) ? 1 : 0);
				} else if (value instanceof Number) {
					values.put(field.getName(), ((Number) value).longValue());
				} else {
					values.put(field.getName(), value == null ? null : value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (debug) {
			Log.d(TAG, "UPDATE " + tableOf(entity.getClass()) + " " + values + " WHERE _id = " + id);
		}
		db.update(tableOf(entity.getClass()), values, KEY + " = ?", new String[] { id });
	}

	private <T> List<T> query(Class<T> clazz, String sql, String[] args) {
		if (debug) {
			Log.d(TAG, sql);
		}
		List<T> rows = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				T row = clazz.newInstance();
				for (Field field : fieldsOf(clazz)) {
					int column = cursor.getColumnIndex(field.getName());
					if (column < 0 || cursor.isNull(column)) {
						continue;
					}
					Class<?> type = field.getType();
					if (type == int.class) {
						field.setInt(row, cursor.getInt(column));
					} else if (type == long.class) {
						field.setLong(row, cursor.getLong(column));
					} else if (type == boolean.class) {
						field.setBoolean(row, cursor.getInt(column) != 0);
					} else {
						field.set(row, cursor.getString(column));
					}
				}
				rows.add(row);
			}
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return rows;
	}

	private static String tableOf(Class<?> clazz) {
		return clazz.getAnnotation(Table.class).name();
	}

	private static List<Field> fieldsOf(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}
}
