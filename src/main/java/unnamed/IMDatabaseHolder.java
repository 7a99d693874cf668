/*
 * Keeps one SQLite database per signed-in user, in a file named from the uid, and hands it out
 * through getDatabase, which gives null until open has run. open swaps the helper when the uid
 * changes, and the static helper and openedUid are read and written only under the class lock.
 * FriendDao and the other stores fetch the database again on every call, so they always work on
 * the file of whichever user is open now. On the first open of a new file, Helper creates the
 * messages, conversations, users and friends tables.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat database of the signed-in user, one file per user: messages, conversations, chat
 * partners and friend relations. Until a user connects there is no database, and the stores
 * answer empty.
 */
public class IMDatabaseHolder {

    /**
     * Holds no state of its own, so one shared instance serves whichever user's database is open.
     */
    public static final FriendDao friendDao = new FriendDao();

    /**
     * Null means no database is open; openedUid is meaningful only while this is non-null, and is
     * 0 otherwise.
     */
    private static Helper helper;
    private static long openedUid;

    /**
     * Opens the database of uid, closing another user's first.
     */
    public static synchronized void open(Context context, long uid) {
        // The same uid is already open, so the helper stays; recreating it would close the
        // connection callers are using.
        if (helper != null && openedUid == uid) {
            return;
        }
        // Releases the previous user's file before the next is made, so two users' files are never
        // open at once through this holder.
        close();
        // The application context keeps this static helper from holding an activity; uid 42 gives
        // the file im_42.db. Making the helper does not open the file yet.
        helper = new Helper(context.getApplicationContext(), "im_" + uid + ".db");
        openedUid = uid;
    }

    private static synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
            openedUid = 0;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        // The first getWritableDatabase call opens the file on disk, and runs onCreate when the
        // file is new.
        return helper == null ? null : helper.getWritableDatabase();
    }

    /**
     * Friend relations: the type (1 friend, 2 request received, -2 not known) and whether this user
     * blocked the other.
     */
    public static class FriendDao {

        public int getFriendType(long uid) {
            SQLiteDatabase db = getDatabase();
            if (db == null) {
                return -2;
            }
            try (Cursor c = db.rawQuery("SELECT type FROM friends WHERE uid = ?", new String[]{String.valueOf(uid)})) {
                // A missing row gives -2, the same value as the column default, so unknown and
                // stored-as-unknown read alike.
                return c.moveToFirst() ? c.getInt(0) : -2;
            }
        }

        public void setFriendType(long uid, int type) {
            SQLiteDatabase db = getDatabase();
            if (db == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("type", type);
            // An update that touches 0 rows means there is no row for uid, so one is inserted. For
            // example, setting type 1 for uid 7 with no row inserts (7, 1), and black takes its
            // default 0.
            if (db.update("friends", values, "uid = ?", new String[]{String.valueOf(uid)}) == 0) {
                values.put("uid", uid);
                db.insert("friends", null, values);
            }
        }

        public boolean isBlack(long uid) {
            SQLiteDatabase db = getDatabase();
            if (db == null) {
                return false;
            }
            try (Cursor c = db.rawQuery("SELECT black FROM friends WHERE uid = ?", new String[]{String.valueOf(uid)})) {
                // Any stored value other than 1 reads as not blocked.
                return c.moveToFirst() && c.getInt(0) == 1;
            }
        }

        public void setBlack(long uid, boolean black) {
            SQLiteDatabase db = getDatabase();
            if (db == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("black", black ? 1 : 0);
            // The insert here sets only black, so a new row's type stays -2 until setFriendType
            // runs.
            if (db.update("friends", values, "uid = ?", new String[]{String.valueOf(uid)}) == 0) {
                values.put("uid", uid);
                db.insert("friends", null, values);
            }
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE messages (msg_id TEXT PRIMARY KEY, from_id INTEGER, conv_id INTEGER,"
                    + " content TEXT, status INTEGER, relation_type INTEGER, talk_type INTEGER, from_nick TEXT,"
                    + " avater TEXT, seq INTEGER, timestamp INTEGER, ttl INTEGER, msg_type INTEGER,"
                    + " direction INTEGER, lat REAL, lng REAL, level INTEGER, gender INTEGER, age INTEGER,"
                    + " country TEXT, country_icon TEXT, time_zone TEXT, lang TEXT, extension_data TEXT,"
                    + " from_user_type INTEGER, to_user_type INTEGER, typing INTEGER, typing_time INTEGER,"
                    + " translate_state INTEGER, translated_content TEXT, local_id INTEGER, cookie INTEGER,"
                    + " secret INTEGER, source INTEGER, im_strategy_expose INTEGER, strategy_id TEXT,"
                    + " extra TEXT, is_system INTEGER, burn_readied INTEGER)");
            // Lets queries that filter by conv_id and order by timestamp use an index.
            db.execSQL("CREATE INDEX messages_conv ON messages (conv_id, timestamp)");
            db.execSQL("CREATE TABLE conversations (conv_id INTEGER PRIMARY KEY, nickname TEXT, avatar TEXT,"
                    + " gender INTEGER, user_type INTEGER, conv_type INTEGER, friend INTEGER,"
                    + " unread_count INTEGER, last_msg_id TEXT, last_msg_type INTEGER, last_content TEXT,"
                    + " last_update_time INTEGER, strategy_id TEXT, image_burned INTEGER)");
            db.execSQL("CREATE TABLE users (uid INTEGER PRIMARY KEY, nickname TEXT, avatar TEXT, age INTEGER,"
                    + " gender INTEGER, country TEXT, country_icon TEXT, language TEXT, time_zone TEXT,"
                    + " user_type INTEGER, vip INTEGER)");
            // These defaults match the values FriendDao gives back when there is no database or no
            // row.
            db.execSQL("CREATE TABLE friends (uid INTEGER PRIMARY KEY, type INTEGER DEFAULT -2,"
                    + " black INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
