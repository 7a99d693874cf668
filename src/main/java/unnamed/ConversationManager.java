/*
 * Keeps one row per chat partner, keyed by conv_id, in the conversations table of the database
 * from IMDatabaseHolder. updateByMessage loads or creates a row and updates the partner data,
 * friend state, unread count and last-message summary. It then writes the whole row back with
 * replace-on-conflict. Reads go through queryOne or a paged query and are mapped by read. Each
 * database access first checks for a null database and then yields an empty list, null or zero, or
 * skips the write.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.ConvType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgMediaCallEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations of the signed-in user, kept in the chat database: one per chat partner, with
 * its unread count and last message.
 */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /**
     * One page of the list, latest first: the PAGE_SIZE conversations updated before timestamp,
     * or the latest ones when timestamp is 0.
     */
    public List<ConversationItem> loadConversationList(long timestamp) {
        List<ConversationItem> items = new ArrayList<>();
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return items;
        }
        // When timestamp is 0 or less there is no filter and the newest page comes back. Otherwise
        // only rows strictly older than timestamp match, so passing the oldest time of the last
        // page gives the next page.
        String where = timestamp > 0 ? "last_update_time < ?" : null;
        String[] args = timestamp > 0 ? new String[]{String.valueOf(timestamp)} : null;
        // Gives at most PAGE_SIZE rows, newest first. Try-with-resources closes the cursor even if
        // reading a row throws.
        try (Cursor c = db.query("conversations", null, where, args, null, null, "last_update_time DESC",
                String.valueOf(ChatConstants.PAGE_SIZE))) {
            while (c.moveToNext()) {
                items.add(ConversationItem.parseFromConversationPO(read(c)));
            }
        }
        return items;
    }

    public Conversation queryConversationByConId(long convId) {
        // conv_id is the partner's uid, so this returns the conversation with that user, or null.
        return queryOne("conv_id = ?", new String[]{String.valueOf(convId)}, null);
    }

    /**
     * The latest conversation that has unread messages, or null.
     */
    public Conversation queryLastUnreadConversation() {
        return queryOne("unread_count > 0", null, "last_update_time DESC");
    }

    public void update(Conversation conversation) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db != null) {
            // With CONFLICT_REPLACE, a row that clashes on a unique column is deleted and this one
            // is inserted, so every column comes from the conversation passed in. Callers load the
            // stored row first and change only what they mean to.
            db.insertWithOnConflict("conversations", null, toValues(conversation), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Brings the partner's name, avatar, gender and type up to date in its conversation, if there
     * is one.
     */
    public void insertOrUpdate(IMUser user) {
        // Only existing conversations are refreshed; no conversation is created here for a user
        // who has none.
        Conversation conversation = queryConversationByConId(user.getUid());
        if (conversation == null) {
            return;
        }
        conversation.setNickname(user.getNickname());
        conversation.setAvatar(user.getAvatar());
        conversation.setGender(user.getGender());
        conversation.setUserType(user.getUserType());
        // Unread count, last message and friend state survive, because the whole loaded row is
        // written back.
        update(conversation);
    }

    public void delete(long convId) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db != null) {
            // Removes the row outright. A later message for this partner starts again from the
            // Conversation defaults.
            db.delete("conversations", "conv_id = ?", new String[]{String.valueOf(convId)});
        }
    }

    public void updateImageBurned(long convId) {
        Conversation conversation = queryConversationByConId(convId);
        if (conversation != null) {
            // The flag stays set until updateByMessage clears it on the next message.
            conversation.setImageBurned(true);
            update(conversation);
        }
    }

    /**
     * When the recalled message is the conversation's last one, the conversation shows it as
     * recalled and the changed row is returned; otherwise null.
     */
    public ConversationItem updateToRecalled(IMMessage message) {
        Conversation conversation = queryConversationByConId(message.convId);
        // A recall of an older message leaves the summary alone. TextUtils.equals also counts two
        // null ids as equal.
        if (conversation == null || !TextUtils.equals(conversation.getLastMsgId(), message.msgId)) {
            return null;
        }
        // Content is emptied and only the RECALL type remains; the unread count is not changed.
        conversation.setLastMsgType(ChatType.RECALL.value());
        conversation.setLastContent("");
        update(conversation);
        return ConversationItem.parseFromConversationPO(conversation);
    }

    /**
     * Makes message the conversation's last one, creating the conversation on its first message.
     * A received message also refreshes the partner and, with countUnread, adds one unread.
     */
    ConversationItem updateByMessage(IMMessage message, boolean countUnread) {
        Conversation conversation = queryConversationByConId(message.convId);
        // On the first message with this partner, a new conversation starts as SINGLE, with friend
        // -2 and unread 0.
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConvId(message.convId);
        }
        // Profile fields are taken from received messages only, where the sender is the partner. A
        // sent message leaves them as stored.
        if (message.direction == ChatDirection.RECV) {
            conversation.setNickname(message.fromNick);
            conversation.setAvatar(message.avater);
            conversation.setUserType(message.fromUserType);
            if (message.senderInfo != null) {
                conversation.setGender(message.senderInfo.gender);
            }
            // Example: with a stored unread count of 3, a received message with countUnread true
            // stores 4. With countUnread false, or for a sent message, the count stays 3.
            if (countUnread) {
                conversation.setUnreadCount(conversation.getUnreadCount() + 1);
            }
        }
        // System messages and conversation id 1 become OFFICIAL, which also hides the add-friend
        // button in the row. Nothing here sets a conversation back to SINGLE.
        if (message.isSystem() || message.convId == 1) {
            conversation.setConvType(ConvType.OFFICIAL);
        }
        // A friend request sets 2 only when the partner is not already a friend, so a repeated
        // request cannot turn a friend back to 2. An agreement sets 1, and other message types
        // keep the stored value.
        if (message.msgType == ChatType.ADD_FRIEND && conversation.getFriend() != 1) {
            conversation.setFriend(2);
        } else if (message.msgType == ChatType.AGREE_FRIEND || message.msgType == ChatType.AGREE_FRIEND_REQUEST) {
            conversation.setFriend(1);
        }
        // An empty strategy id keeps the stored one instead of erasing it.
        if (!TextUtils.isEmpty(message.strategyId)) {
            conversation.setStrategyId(message.strategyId);
        }
        conversation.setLastMsgId(message.msgId);
        conversation.setLastMsgType(message.msgType.value());
        conversation.setLastContent(contentOf(message));
        conversation.setLastUpdateTime(message.timestamp);
        // Any new message clears the burned-image flag.
        conversation.setImageBurned(false);
        update(conversation);
        return ConversationItem.parseFromConversationPO(conversation);
    }

    /**
     * The unread messages of all conversations.
     */
    int getUnreadCount() {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return 0;
        }
        // SUM over no rows is NULL, which getInt reads as 0.
        try (Cursor c = db.rawQuery("SELECT SUM(unread_count) FROM conversations", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Builds the summary stored as last_content. Media get fixed bracketed tags, and cancelled,
     * declined or ended calls get the media-extension text. Anything else gives the message text,
     * or empty when that is null.
     */
    private static String contentOf(IMMessage message) {
        switch (message.msgType) {
            case IMAGE:
            case IMAGE_BURN:
                return "[Image]";
            case VOICE:
                return "[Voice]";
            case VIDEO:
                return "[Video]";
            case LOCATION:
                return "[Location]";
            case GIFT:
                return "[Gift]";
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
                // When extensionData is absent or of another type, type and desc are passed as
                // null and getExtensionContent picks the text.
                MsgMediaCallEntity entity = message.extensionData instanceof MsgMediaCallEntity
                        ? (MsgMediaCallEntity) message.extensionData : null;
                return ChatConstants.MEDIA_EXTENSION.getExtensionContent(entity == null ? null : entity.type,
                        entity == null ? null : entity.desc);
            default:
                return message.content == null ? "" : message.content;
        }
    }

    private Conversation queryOne(String where, String[] args, String orderBy) {
        SQLiteDatabase db = IMDatabaseHolder.getDatabase();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.query("conversations", null, where, args, null, null, orderBy, "1")) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    private static ContentValues toValues(Conversation conversation) {
        ContentValues v = new ContentValues();
        v.put("conv_id", conversation.getConvId());
        v.put("nickname", conversation.getNickname());
        v.put("avatar", conversation.getAvatar());
        v.put("gender", conversation.getGender());
        v.put("user_type", conversation.getUserType());
        // conv_type is saved as the enum ordinal and read back by index in read, so the order of
        // the ConvType constants must not change.
        v.put("conv_type", conversation.getConvType().ordinal());
        v.put("friend", conversation.getFriend());
        v.put("unread_count", conversation.getUnreadCount());
        v.put("last_msg_id", conversation.getLastMsgId());
        v.put("last_msg_type", conversation.getLastMsgType());
        v.put("last_content", conversation.getLastContent());
        v.put("last_update_time", conversation.getLastUpdateTime());
        v.put("strategy_id", conversation.getStrategyId());
        // Booleans are saved as 1 or 0, and read treats only 1 as true.
        v.put("image_burned", conversation.isImageBurned() ? 1 : 0);
        return v;
    }

    /**
     * Maps the cursor's current row. getColumnIndexOrThrow throws when a column is missing, so the
     * table needs every column that toValues writes.
     */
    private static Conversation read(Cursor c) {
        Conversation conversation = new Conversation();
        conversation.setConvId(c.getLong(c.getColumnIndexOrThrow("conv_id")));
        conversation.setNickname(c.getString(c.getColumnIndexOrThrow("nickname")));
        conversation.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
        conversation.setGender(c.getInt(c.getColumnIndexOrThrow("gender")));
        conversation.setUserType(c.getInt(c.getColumnIndexOrThrow("user_type")));
        // A stored ordinal beyond the ConvType constants throws ArrayIndexOutOfBoundsException.
        conversation.setConvType(ConvType.values()[c.getInt(c.getColumnIndexOrThrow("conv_type"))]);
        conversation.setFriend(c.getInt(c.getColumnIndexOrThrow("friend")));
        conversation.setUnreadCount(c.getInt(c.getColumnIndexOrThrow("unread_count")));
        conversation.setLastMsgId(c.getString(c.getColumnIndexOrThrow("last_msg_id")));
        conversation.setLastMsgType(c.getInt(c.getColumnIndexOrThrow("last_msg_type")));
        conversation.setLastContent(c.getString(c.getColumnIndexOrThrow("last_content")));
        conversation.setLastUpdateTime(c.getLong(c.getColumnIndexOrThrow("last_update_time")));
        conversation.setStrategyId(c.getString(c.getColumnIndexOrThrow("strategy_id")));
        conversation.setImageBurned(c.getInt(c.getColumnIndexOrThrow("image_burned")) == 1);
        return conversation;
    }
}
