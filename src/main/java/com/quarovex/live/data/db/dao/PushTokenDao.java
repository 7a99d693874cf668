/*
 * Stores and reads push tokens in the push_token table through the helper passed in, opening the
 * writable or readable database on each call. Inserts overwrite a row holding the same token,
 * reads turn every row into a PushToken, and deleteAll empties the table.
 */
package com.quarovex.live.data.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarovex.live.data.db.entity.PushToken;

import java.util.ArrayList;
import java.util.List;

public class PushTokenDao {
    static final String TABLE = "push_token";

    private final SQLiteOpenHelper helper;

    public PushTokenDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * A token already stored is replaced, so each token is kept once.
     */
    public void insert(PushToken pushToken) {
        ContentValues values = new ContentValues();
        values.put("token", pushToken.getToken());
        values.put("type", pushToken.getType());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<PushToken> getAllPushToken() {
        List<PushToken> list = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Columns are found by name, so a missing column throws IllegalArgumentException
                // instead of reading a wrong index.
                list.add(new PushToken(cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("token"))));
            }
        }
        return list;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
