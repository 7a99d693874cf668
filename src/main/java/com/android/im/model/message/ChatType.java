package com.android.im.model.message;

/**
 * 消息类型: value is the content type on the wire and in storage. BANNER_AD and
 * MESSAGE_SEND_LIMIT are rows of the local message list only and are never sent.
 */
public enum ChatType {
    TEXT(1),
    IMAGE(2),
    VOICE(3),
    VIDEO(4),
    LOCATION(5),
    IMAGE_BURN(6),
    CONTACT_WHATSAPP(7),
    CONTACT_SNAPCHAT(8),
    SAY_HI(9),
    GIFT(10),
    GIFT_REQUEST(11),
    QUESTION(12),
    LIKE(13),
    MEDIA_CALL_CANCEL(20),
    MEDIA_CALL_DECLINE(21),
    MEDIA_CALL_END(22),
    TYPING(30),
    TYPING_TEXT(31),
    RECALL(32),
    TIPS(33),
    GUIDANCE(34),
    ADD_FRIEND(40),
    AGREE_FRIEND(41),
    SEND_FRIEND_REQUEST(42),
    AGREE_FRIEND_REQUEST(43),
    LIVE_MATCH_PC_NOTIFY(50),
    LIVE_MATCH_PC_SUCCESS(51),
    LIVE_SUPER_TO_FRIEND_WAITING(52),
    LIVE_SUPER_TO_FRIEND_GUIDE(53),
    LIVE_HIDE_CAMERA(54),
    BANNER_AD(100),
    MESSAGE_SEND_LIMIT(101);

    private final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Turns a stored or received number back into its constant; an unknown number gives null.
     */
    public static ChatType valueOf(int value) {
        for (ChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
