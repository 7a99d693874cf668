/*
 * Maps StrangerMessage objects to rows of the stranger_message table and back. insert and update
 * both take their columns from values(), which leaves out id: the database assigns it on insert,
 * and update uses it only to pick the row. queryStrangerMessage finds a row by its conversation
 * and user pair and rebuilds the object field by field.
 */
package com.quarovex.live.data.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarovex.live.data.db.entity.StrangerMessage;

public class StrangerMessageDao {
    static final String TABLE = "stranger_message";

    private final SQLiteOpenHelper helper;

    public StrangerMessageDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns the new row id.
     */
    public long insert(StrangerMessage message) {
        // SQLiteDatabase.insert returns -1, not an exception, when the row cannot be written.
        return helper.getWritableDatabase().insert(TABLE, null, values(message));
    }

    public void update(StrangerMessage message) {
        helper.getWritableDatabase().update(TABLE, values(message), "id = ?",
                new String[]{String.valueOf(message.getId())});
    }

    public StrangerMessage queryStrangerMessage(long conversationUid, long uid) {
        // The last argument limits the result to one row, and with no ordering, which row wins
        // among duplicates of the pair is not fixed.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null,
                "conversation_uid = ? AND uid = ?",
                new String[]{String.valueOf(conversationUid), String.valueOf(uid)}, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            StrangerMessage message = new StrangerMessage();
            message.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            message.setConversation_Uid(cursor.getLong(cursor.getColumnIndexOrThrow("conversation_uid")));
            message.setUid(cursor.getLong(cursor.getColumnIndexOrThrow("uid")));
            message.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
            // reply is stored as 1 or 0, so any nonzero value reads back as true.
            message.setReply(cursor.getInt(cursor.getColumnIndexOrThrow("reply")) != 0);
            return message;
        }
    }

    private static ContentValues values(StrangerMessage message) {
        ContentValues values = new ContentValues();
        values.put("conversation_uid", message.getConversation_Uid());
        values.put("uid", message.getUid());
        values.put("count", message.getCount());
        values.put("reply", message.isReply() ? 1 : 0);
        return values;
    }
}
