package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.im.model.message.ConvType;

/**
 * Lookups over the conversations that ConversationManager keeps in the chat database.
 */
public class ConversationRepository {

    private static final ConversationRepository INSTANCE = new ConversationRepository();

    public static ConversationRepository getInstance() {
        return INSTANCE;
    }

    /** The id of the official conversation updated last, or -1 when there is none. */
    public long queryOfficialConvId() {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return -1L;
        }
        try (Cursor c = db.rawQuery("SELECT conv_id FROM conversations WHERE conv_type = ?"
                        + " ORDER BY last_update_time DESC LIMIT 1",
                new String[]{String.valueOf(ConvType.OFFICIAL.ordinal())})) {
            return c.moveToFirst() ? c.getLong(0) : -1L;
        }
    }
}
