/*
 * A mutable record of one stored conversation, copied column by column to and from the
 * conversations table. Fields start at Java defaults, except convType, which starts as SINGLE, and
 * friend, which starts at -2 until a friend message changes it.
 */
package unnamed;

import com.android.im.model.message.ConvType;

/**
 * One stored conversation: the chat partner as last seen, the friend relation, the unread count
 * and the last message. convId is the partner's uid.
 */
public class Conversation {
    private long convId;
    private String nickname;
    private String avatar;
    private int gender;
    private int userType;
    /**
     * Defaults to SINGLE; updateByMessage switches it to OFFICIAL for system messages or for
     * conversation id 1.
     */
    private ConvType convType = ConvType.SINGLE;
    // 1 friend, 2 request received, -2 not known
    private int friend = -2;
    /**
     * Goes up by one for each counted received message. The stored values of all conversations are
     * summed to give the total unread count.
     */
    private int unreadCount;
    /**
     * The id of the message shown as last. A recall only changes this conversation when the
     * recalled message's id equals it.
     */
    private String lastMsgId;
    /**
     * Holds a ChatType numeric value, which is turned back into the enum with ChatType.valueOf
     * when a list row is built.
     */
    private int lastMsgType;
    /**
     * Summary text of the last message: the plain content, a bracketed tag for media, or empty
     * after a recall.
     */
    private String lastContent;
    private long lastUpdateTime;
    private String strategyId;
    /**
     * Set when an image in this conversation was burned, and cleared again by the next message.
     */
    private boolean imageBurned;

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public ConvType getConvType() {
        return convType;
    }

    public void setConvType(ConvType convType) {
        this.convType = convType;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public int getLastMsgType() {
        return lastMsgType;
    }

    public void setLastMsgType(int lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public boolean isImageBurned() {
        return imageBurned;
    }

    public void setImageBurned(boolean imageBurned) {
        this.imageBurned = imageBurned;
    }
}
