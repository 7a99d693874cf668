/*
 * Reads, writes and deletes rows of the users table in the chat database from IMDatabaseHolder.
 * When no database is open, the query gives null and writes do nothing. queryUser maps each column
 * onto an IMUser, insertOrUpdate does the reverse, and vip is stored as 1 or 0.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.im.model.IMUser;

/**
 * The chat partners of the signed-in user as last seen, kept in the chat database.
 */
public class IMUserManager {

    /**
     * Stateless, so every call goes to the database that is open at that moment.
     */
    private static final IMUserManager INSTANCE = new IMUserManager();

    public static IMUserManager getInstance() {
        return INSTANCE;
    }

    /**
     * null when the user was never stored.
     */
    public IMUser queryUser(long uid) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return null;
        }
        // A null column list selects all columns; uid is the primary key, so at most one row
        // matches.
        try (Cursor c = db.query("users", null, "uid = ?", new String[]{String.valueOf(uid)}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            IMUser user = new IMUser();
            user.setUid(uid);
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the table.
            user.setNickname(c.getString(c.getColumnIndexOrThrow("nickname")));
            user.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
            user.setAge(c.getLong(c.getColumnIndexOrThrow("age")));
            user.setGender(c.getInt(c.getColumnIndexOrThrow("gender")));
            user.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
            user.setCountryIcon(c.getString(c.getColumnIndexOrThrow("country_icon")));
            user.setLanguage(c.getString(c.getColumnIndexOrThrow("language")));
            user.setTimeZone(c.getString(c.getColumnIndexOrThrow("time_zone")));
            user.setUserType(c.getInt(c.getColumnIndexOrThrow("user_type")));
            // Only 1 reads as vip; 0 and any other value do not.
            user.setVip(c.getInt(c.getColumnIndexOrThrow("vip")) == 1);
            return user;
        }
    }

    public void insertOrUpdate(IMUser user) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null || user == null) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("uid", user.getUid());
        v.put("nickname", user.getNickname());
        v.put("avatar", user.getAvatar());
        v.put("age", user.getAge());
        v.put("gender", user.getGender());
        v.put("country", user.getCountry());
        v.put("country_icon", user.getCountryIcon());
        v.put("language", user.getLanguage());
        v.put("time_zone", user.getTimeZone());
        v.put("user_type", user.getUserType());
        v.put("vip", user.isVip() ? 1 : 0);
        // On a uid conflict, REPLACE deletes the old row and inserts this one, so every column
        // takes the given user's values, null ones included.
        db.insertWithOnConflict("users", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(long uid) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db != null) {
            // An unknown uid deletes nothing.
            db.delete("users", "uid = ?", new String[]{String.valueOf(uid)});
        }
    }
}
