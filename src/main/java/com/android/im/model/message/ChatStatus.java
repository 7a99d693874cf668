package com.android.im.model.message;

/**
 * 消息状态: sending side, then receiving side.
 */
public enum ChatStatus {
    SENDING(1),
    SEND_SUCC(2),
    SEND_FAIL(3),
    RECV_UNREADED(4),
    RECV_READED(5);

    private final int value;

    ChatStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Turns a stored or received number back into its constant; an unknown number gives null.
     */
    public static ChatStatus valueOf(int value) {
        for (ChatStatus type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
