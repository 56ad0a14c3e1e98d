/*
 * Keeps user account records in the SQLite table "session" through a single shared instance. User
 * name and password are passed through Utils.encode when written and Utils.decode when read.
 * saveSession upserts by encoded user name, and loadLastSession returns the row with the latest
 * last_login_time.
 */
package cn.draritro.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.draritro.sdk.entry.UserInfo;
import cn.draritro.sdk.util.Utils;

/**
 * 用户表
 */
public class SessionDatabase {
	/**
	 * Created on the first getInstance call, so only the context from that call is used and later
	 * contexts are ignored.
	 */
	private static SessionDatabase instance;
	private SQLiteDatabase database;

	private SessionDatabase(Context context) {
		super();
		DatabaseHelper helper = new DatabaseHelper(this, context);
		database = helper.getWritableDatabase();
	}

	public static SessionDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new SessionDatabase(context);
		}
		return instance;
	}

	private UserInfo readSession(Cursor cursor) {
		UserInfo ui = new UserInfo();
		ui.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
		ui.userName = Utils
				.decode(cursor.getString(cursor.getColumnIndex("user_name")));//账号
		ui.password = Utils.decode(cursor.getString(cursor.getColumnIndex("password")));//账号密码
		ui.oldId = cursor.getString(cursor.getColumnIndex("old_id"));//旧版本账号
		ui.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
		ui.money = cursor.getInt(cursor.getColumnIndex("money"));
		ui.email = cursor.getString(cursor.getColumnIndex("email"));
		// Only a stored 1 reads as true; any other value gives false.
		ui.autoLogin =cursor.getInt(cursor.getColumnIndex("auto_login")) == 1;//是否自动登录
		ui.lastLoginTime = cursor.getLong(cursor.getColumnIndex("last_login_time"));
		return ui;
	}

	/**
	 * Returns null for a null user. last_login_time is always the current time, not
	 * ui.lastLoginTime, so each save makes that row the one loadLastSession picks.
	 */
	private ContentValues toContentValues(UserInfo ui) {
		if (ui == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("user_id", ui.userId);
		values.put("user_name", Utils.encode(ui.userName));
		values.put("password", Utils.encode(ui.password));
		values.put("mobile", ui.mobile);
		values.put("money", ui.money);
		values.put("old_id", ui.oldId);
		values.put("email", ui.email);
		values.put("auto_login", ui.autoLogin);
		values.put("last_login_time", System.currentTimeMillis());
		return values;
	}

	public boolean saveSession(UserInfo ui) {
		boolean result = false;
		if (ui != null && database != null) {
			
			
			// A pending newPassword replaces password on the caller's object before it is stored.
			if(ui.newPassword != null){
				ui.password = ui.newPassword;
			}
			
			ContentValues values = toContentValues(ui);
			// The where argument is encoded the same way as the stored user_name, so an existing
			// row is matched.
			long affected = database.update("session", values, "user_name=?",
					new String[] { Utils.encode(ui.userName) });
			// update returns the number of rows changed. When it is 0, insert returns the new row
			// id or -1. For example, a first save updates 0 rows and inserts row 1, so the method
			// returns true.
			if (affected <= 0)
				affected = database.insert("session", null, values);
			result = affected > 0;
		}
		return result;
	}

	public UserInfo loadLastSession() {
		UserInfo result = null;
		// The limit clause is appended to the orderBy string, so at most the single newest row is
		// read. An empty table returns null.
		Cursor cursor = database.query("session", null, null, null, null, null,
				"last_login_time desc limit 0,1");
		if (cursor.moveToFirst()) {
			result = readSession(cursor);
		}
		cursor.close();
		return result;
	}
}
