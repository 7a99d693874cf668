/*
 * A flattened, public-field view of a Conversation for the list. parseFromConversationPO copies
 * each stored field and derives the two that differ: the add-friend flag and the enum message
 * type.
 */
package unnamed;

import com.android.im.model.message.ChatType;
import com.android.im.model.message.ConvType;

/**
 * A conversation as the conversation list shows it.
 */
public class ConversationItem {
    public long uid;
    public ConvType convType;
    public String nickname;
    public String avatar;
    public int gender;
    public int userType;
    // 1 friend, 2 request received, -2 not known
    public int friendStatus;
    // Whether the row offers the add-friend button.
    public boolean showFriendStatus;
    public int unreadCount;
    public ChatType lastMsgType;
    public String content;
    public long timestamp;
    public boolean imageBurned;

    public static ConversationItem parseFromConversationPO(Conversation conversation) {
        ConversationItem item = new ConversationItem();
        item.uid = conversation.getConvId();
        item.convType = conversation.getConvType();
        item.nickname = conversation.getNickname();
        item.avatar = conversation.getAvatar();
        item.gender = conversation.getGender();
        item.userType = conversation.getUserType();
        item.friendStatus = conversation.getFriend();
        // Only single chats whose friend value is anything but 1 show the button, for example 2 or
        // -2. An OFFICIAL conversation never does.
        item.showFriendStatus = conversation.getConvType() == ConvType.SINGLE && conversation.getFriend() != 1;
        item.unreadCount = conversation.getUnreadCount();
        // Turns the stored numeric type back into the ChatType enum whose value() was saved.
        item.lastMsgType = ChatType.valueOf(conversation.getLastMsgType());
        item.content = conversation.getLastContent();
        item.timestamp = conversation.getLastUpdateTime();
        item.imageBurned = conversation.isImageBurned();
        return item;
    }
}
