/*
 * Carries one row of the messages table between IMMessage and SQLite. MessageManager.toValues
 * reads each getter into the column of the same meaning, and readPo fills a new instance from a
 * cursor through the setters. There is no logic here, so each field's type must fit its column,
 * and each boolean maps to an integer column that holds 0 or 1.
 */
package unnamed;

/**
 * One stored chat message: IMMessage in the columns of the message table. Enums are kept as
 * their numbers, the extension entity as its JSON.
 */
public class MessagePo {

    /**
     * The key that MessageManager's status and column updates match on, through msg_id.
     */
    private String msgId;
    /**
     * MessageDispatcher compares it with this user's id to decide whether to refresh the sender's
     * profile.
     */
    private long fromId;
    private long convId;
    private String content;
    /**
     * A ChatStatus number; updateStatus rewrites this and, when given one of 0 or more, seq.
     */
    private int status;
    private int relationType;
    private int talkType;
    private String fromNickName;
    private String avater;
    /**
     * Kept when updateStatus is given a seq below 0, replaced otherwise.
     */
    private long seq;
    /**
     * Orders a chat: loadChatList pages by it and queryAllImageMsgs sorts on it ascending.
     */
    private long timestamp;
    /**
     * updateToRecalled sets it to 0 while turning the row into a RECALL message.
     */
    private int ttl;
    /**
     * A ChatType number; queryAllImageMsgs filters on ChatType.IMAGE's value and updateToRecalled
     * replaces it with RECALL's.
     */
    private int msgType;
    /**
     * A ChatDirection number; updateStatus reports a read status to the sender only for a row that
     * reads back as received.
     */
    private int direction;
    private double lat;
    private double lng;
    private int level;
    private int gender;
    /**
     * Read with getLong and written as a long, unlike the int fields around it.
     */
    private long age;
    private String country;
    private String countryIcon;
    private String timeZone;
    private String lang;
    /**
     * The extension entity's JSON; updateExtension replaces it with toExtensionJson of the
     * in-memory entity.
     */
    private String extensionData;
    private int fromUserType;
    private int toUserType;
    /**
     * updateToTypingEnd resets this and typingTime to 0 together.
     */
    private boolean typing;
    private int typingTime;
    private int translateState;
    private String translatedContent;
    private int localId;
    private long cookie;
    /**
     * Stored as 1 or 0; readPo turns any stored value other than 1 into false.
     */
    private boolean secret;
    private int source;
    /**
     * Besides the full write, updateExpose alone sets this column, from IMMessage.hasExposure.
     */
    private boolean imStrategyExpose;
    private String strategyId;
    private String extra;
    /**
     * Stored as 1 or 0 like the other booleans, and read back as true only for 1.
     */
    private boolean isSystem;
    private boolean burnReadied;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getAge() {
        return age;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getExtensionData() {
        return extensionData;
    }

    public void setExtensionData(String extensionData) {
        this.extensionData = extensionData;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }

    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }

    public boolean getTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    public int getTypingTime() {
        return typingTime;
    }

    public void setTypingTime(int typingTime) {
        this.typingTime = typingTime;
    }

    public int getTranslateState() {
        return translateState;
    }

    public void setTranslateState(int translateState) {
        this.translateState = translateState;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public long getCookie() {
        return cookie;
    }

    public void setCookie(long cookie) {
        this.cookie = cookie;
    }

    public boolean getSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isImStrategyExpose() {
        return imStrategyExpose;
    }

    public void setImStrategyExpose(boolean imStrategyExpose) {
        this.imStrategyExpose = imStrategyExpose;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public boolean isBurnReadied() {
        return burnReadied;
    }

    public void setBurnReadied(boolean burnReadied) {
        this.burnReadied = burnReadied;
    }
}
