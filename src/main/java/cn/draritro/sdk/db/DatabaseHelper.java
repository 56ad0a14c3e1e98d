/*
 * Opens kkk_session.db at version 1 and creates its single session table the first time the
 * database is made.
 */
package cn.draritro.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The session database: one row a user who logged in on this device. */
class DatabaseHelper extends SQLiteOpenHelper {

	DatabaseHelper(SessionDatabase sessionDatabase, Context context) {
		super(context, "kkk_session.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE session(user_id INTEGER, user_name TEXT, password TEXT, old_id TEXT, mobile TEXT,"
				+ " money INTEGER, email TEXT, auto_login INTEGER, last_login_time INTEGER)");
	}

	/**
	 * A version change runs nothing here, so the table keeps its columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
