/*
 * Reads and writes the messages table of the database that IMDatabaseHolder provides. Every method
 * that touches the database first fetches it, and when there is none it does nothing or returns an
 * empty list, false or null. A whole message is written by turning IMMessage into a MessagePo and
 * then into ContentValues, and read back the other way, through readPo and
 * IMMessage.parseFromMessagePO. The smaller update methods change only a few columns of the row
 * with the given msgId and leave the rest of the row as it was.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgPictureEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat messages of the signed-in user, kept in the chat database.
 */
public class MessageManager {

    /**
     * One shared instance, created when the class loads; it holds no fields, so all message data
     * lives in the database.
     */
    private static final MessageManager INSTANCE = new MessageManager();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the message, replacing one with the same msgId.
     */
    public void insertOrUpdate(IMMessage message) {
        // With no database the message is dropped without any sign to the caller.
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return;
        }
        // Every column comes from the message's MessagePo, so a replacing row takes all its values
        // from the new message, including columns the update methods below had changed.
        db.insertWithOnConflict("messages", null, toValues(message.toMessagePO()), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * One page of a chat, oldest first: the MSG_COUNT messages before timestamp, or the latest ones
     * when timestamp is 0.
     */
    public List<IMMessage> loadChatList(long convId, long timestamp) {
        List<IMMessage> list = new ArrayList<>();
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return list;
        }
        // A timestamp of 0 or below reads from the newest message; above 0 it reads only strictly
        // older rows, so the message at exactly that timestamp does not come back in the next
        // page.
        String where = timestamp > 0 ? "conv_id = ? AND timestamp < ?" : "conv_id = ?";
        String[] args = timestamp > 0 ? new String[]{String.valueOf(convId), String.valueOf(timestamp)}
                : new String[]{String.valueOf(convId)};
        // Newest first with the limit picks the MSG_COUNT rows nearest the cut; e.g. with rows at
        // times 1 to 5, a timestamp of 5 and a limit of 2, the cursor gives 4 and then 3.
        try (Cursor c = db.query("messages", null, where, args, null, null, "timestamp DESC",
                String.valueOf(ChatConstants.MSG_COUNT))) {
            while (c.moveToNext()) {
                list.add(IMMessage.parseFromMessagePO(readPo(c)));
            }
        }
        // The reverse turns 4, 3 into 3, 4, so the page is oldest first; passing its first
        // message's timestamp fetches the page before it.
        Collections.reverse(list);
        return list;
    }

    /**
     * The first row with this msgId, or null when none matches or there is no database.
     */
    private IMMessage query(String msgId) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.query("messages", null, "msg_id = ?", new String[]{msgId}, null, null, null)) {
            return c.moveToFirst() ? IMMessage.parseFromMessagePO(readPo(c)) : null;
        }
    }

    /**
     * A seq below 0 keeps the stored one. Marking a received message read tells its sender.
     */
    public void updateStatus(String msgId, long seq, ChatStatus status) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return;
        }
        // The status goes in as its number; seq is written only when it is 0 or more, so -1 leaves
        // the stored seq unchanged.
        ContentValues values = new ContentValues();
        values.put("status", status.value());
        if (seq >= 0) {
            values.put("seq", seq);
        }
        db.update("messages", values, "msg_id = ?", new String[]{msgId});
        // The row is read back after the update, so the message passed on carries the new status;
        // a msgId with no row, or a sent message, sends nothing.
        if (status == ChatStatus.RECV_READED) {
            IMMessage message = query(msgId);
            if (message != null && message.direction == ChatDirection.RECV) {
                LiveMessageSender.getInstance().sendMessageStatus(message, status);
            }
        }
    }

    /**
     * The picture entities of the chat's image messages, oldest first.
     */
    public List<MsgPictureEntity> queryAllImageMsgs(long convId) {
        List<MsgPictureEntity> list = new ArrayList<>();
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return list;
        }
        // Matches the numeric ChatType value that toValues stores; rows whose extension does not
        // parse to a picture entity are skipped, so the list can be shorter than the number of
        // image rows.
        try (Cursor c = db.query("messages", null, "conv_id = ? AND msg_type = ?",
                new String[]{String.valueOf(convId), String.valueOf(ChatType.IMAGE.value())},
                null, null, "timestamp ASC")) {
            while (c.moveToNext()) {
                IMMessage message = IMMessage.parseFromMessagePO(readPo(c));
                if (message.extensionData instanceof MsgPictureEntity) {
                    list.add((MsgPictureEntity) message.extensionData);
                }
            }
        }
        return list;
    }

    /**
     * Writes the message's extension entity back, after it changed in memory.
     */
    public void updateExtension(IMMessage message) {
        // Without an entity nothing is written, so the stored JSON stays as it was rather than
        // being cleared.
        if (message.extensionData == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("extension_data", message.extensionData.toExtensionJson());
        update(message.msgId, values);
    }

    public boolean hasMessageRecord(long convId) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return false;
        }
        // SELECT 1 with LIMIT 1 stops at the first matching row; the only result is whether the
        // cursor holds a row.
        try (Cursor c = db.rawQuery("SELECT 1 FROM messages WHERE conv_id = ? LIMIT 1", new String[]{String.valueOf(convId)})) {
            return c.moveToFirst();
        }
    }

    public void updateExpose(IMMessage message) {
        ContentValues values = new ContentValues();
        // Stored as 1 or 0 in the same column that toValues fills from isImStrategyExpose.
        values.put("im_strategy_expose", message.hasExposure ? 1 : 0);
        update(message.msgId, values);
    }

    /**
     * The message's time to live ran out; it is kept as a recalled message.
     */
    public void updateToRecalled(String msgId) {
        ContentValues values = new ContentValues();
        // The content and the other columns stay; only the type becomes RECALL and ttl becomes 0.
        values.put("msg_type", ChatType.RECALL.value());
        values.put("ttl", 0);
        update(msgId, values);
    }

    public void updateToTypingEnd(String msgId) {
        ContentValues values = new ContentValues();
        // Both typing columns go to 0, which readPo reads back as typing false and a typing time
        // of 0.
        values.put("typing", 0);
        values.put("typing_time", 0);
        update(msgId, values);
    }

    private void update(String msgId, ContentValues values) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        // A null msgId or a missing database writes nothing; a msgId with no row changes nothing.
        if (db != null && msgId != null) {
            db.update("messages", values, "msg_id = ?", new String[]{msgId});
        }
    }

    /**
     * The column names here must match readPo's one for one and must exist in the messages table,
     * or the write does not go through; booleans are stored as 1 or 0.
     */
    private static ContentValues toValues(MessagePo po) {
        ContentValues v = new ContentValues();
        v.put("msg_id", po.getMsgId());
        v.put("from_id", po.getFromId());
        v.put("conv_id", po.getConvId());
        v.put("content", po.getContent());
        v.put("status", po.getStatus());
        v.put("relation_type", po.getRelationType());
        v.put("talk_type", po.getTalkType());
        v.put("from_nick", po.getFromNickName());
        v.put("avater", po.getAvater());
        v.put("seq", po.getSeq());
        v.put("timestamp", po.getTimestamp());
        v.put("ttl", po.getTtl());
        v.put("msg_type", po.getMsgType());
        v.put("direction", po.getDirection());
        v.put("lat", po.getLat());
        v.put("lng", po.getLng());
        v.put("level", po.getLevel());
        v.put("gender", po.getGender());
        v.put("age", po.getAge());
        v.put("country", po.getCountry());
        v.put("country_icon", po.getCountryIcon());
        v.put("time_zone", po.getTimeZone());
        v.put("lang", po.getLang());
        v.put("extension_data", po.getExtensionData());
        v.put("from_user_type", po.getFromUserType());
        v.put("to_user_type", po.getToUserType());
        v.put("typing", po.getTyping() ? 1 : 0);
        v.put("typing_time", po.getTypingTime());
        v.put("translate_state", po.getTranslateState());
        v.put("translated_content", po.getTranslatedContent());
        v.put("local_id", po.getLocalId());
        v.put("cookie", po.getCookie());
        v.put("secret", po.getSecret() ? 1 : 0);
        v.put("source", po.getSource());
        v.put("im_strategy_expose", po.isImStrategyExpose() ? 1 : 0);
        v.put("strategy_id", po.getStrategyId());
        v.put("extra", po.getExtra());
        v.put("is_system", po.getIsSystem() ? 1 : 0);
        v.put("burn_readied", po.isBurnReadied() ? 1 : 0);
        return v;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so each name
     * must exist in the table; a boolean column reads true only when it holds exactly 1.
     */
    private static MessagePo readPo(Cursor c) {
        MessagePo po = new MessagePo();
        po.setMsgId(c.getString(c.getColumnIndexOrThrow("msg_id")));
        po.setFromId(c.getLong(c.getColumnIndexOrThrow("from_id")));
        po.setConvId(c.getLong(c.getColumnIndexOrThrow("conv_id")));
        po.setContent(c.getString(c.getColumnIndexOrThrow("content")));
        po.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        po.setRelationType(c.getInt(c.getColumnIndexOrThrow("relation_type")));
        po.setTalkType(c.getInt(c.getColumnIndexOrThrow("talk_type")));
        po.setFromNickName(c.getString(c.getColumnIndexOrThrow("from_nick")));
        po.setAvater(c.getString(c.getColumnIndexOrThrow("avater")));
        po.setSeq(c.getLong(c.getColumnIndexOrThrow("seq")));
        po.setTimestamp(c.getLong(c.getColumnIndexOrThrow("timestamp")));
        po.setTtl(c.getInt(c.getColumnIndexOrThrow("ttl")));
        po.setMsgType(c.getInt(c.getColumnIndexOrThrow("msg_type")));
        po.setDirection(c.getInt(c.getColumnIndexOrThrow("direction")));
        po.setLat(c.getDouble(c.getColumnIndexOrThrow("lat")));
        po.setLng(c.getDouble(c.getColumnIndexOrThrow("lng")));
        po.setLevel(c.getInt(c.getColumnIndexOrThrow("level")));
        po.setGender(c.getInt(c.getColumnIndexOrThrow("gender")));
        po.setAge(c.getLong(c.getColumnIndexOrThrow("age")));
        po.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
        po.setCountryIcon(c.getString(c.getColumnIndexOrThrow("country_icon")));
        po.setTimeZone(c.getString(c.getColumnIndexOrThrow("time_zone")));
        po.setLang(c.getString(c.getColumnIndexOrThrow("lang")));
        po.setExtensionData(c.getString(c.getColumnIndexOrThrow("extension_data")));
        po.setFromUserType(c.getInt(c.getColumnIndexOrThrow("from_user_type")));
        po.setToUserType(c.getInt(c.getColumnIndexOrThrow("to_user_type")));
        po.setTyping(c.getInt(c.getColumnIndexOrThrow("typing")) == 1);
        po.setTypingTime(c.getInt(c.getColumnIndexOrThrow("typing_time")));
        po.setTranslateState(c.getInt(c.getColumnIndexOrThrow("translate_state")));
        po.setTranslatedContent(c.getString(c.getColumnIndexOrThrow("translated_content")));
        po.setLocalId(c.getInt(c.getColumnIndexOrThrow("local_id")));
        po.setCookie(c.getLong(c.getColumnIndexOrThrow("cookie")));
        po.setSecret(c.getInt(c.getColumnIndexOrThrow("secret")) == 1);
        po.setSource(c.getInt(c.getColumnIndexOrThrow("source")));
        po.setImStrategyExpose(c.getInt(c.getColumnIndexOrThrow("im_strategy_expose")) == 1);
        po.setStrategyId(c.getString(c.getColumnIndexOrThrow("strategy_id")));
        po.setExtra(c.getString(c.getColumnIndexOrThrow("extra")));
        po.setIsSystem(c.getInt(c.getColumnIndexOrThrow("is_system")) == 1);
        po.setBurnReadied(c.getInt(c.getColumnIndexOrThrow("burn_readied")) == 1);
        return po;
    }
}
