package com.prinodor.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class HelloStore {
    private static HelloStore instance;
    private static String tag = HelloStore.class.getSimpleName();
    private DbHelper helper;

    public HelloStore(Context context) {
        helper = new DbHelper(context);
    }

    public synchronized static HelloStore getInstance(Context context) {
        if (instance == null)
            instance = new HelloStore(context);
        return instance;
    }

    public void saveHelloId(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("helloid", id);
        db.insert("table_name", null, values);
        db.close();
    }


    public boolean hasHelloId(int id) {
        String val = String.valueOf(id);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select helloid from table_name where helloid =?", new String[]{val});
        boolean result = cursor.moveToNext();
        cursor.close();
        db.close();
        return result;
    }

}
