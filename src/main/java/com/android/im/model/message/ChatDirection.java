package com.android.im.model.message;

/**
 * 消息方向
 */
public enum ChatDirection {
    SEND(1),
    RECV(2);

    private final int value;

    ChatDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Turns a stored or received number back into its constant; an unknown number gives null.
     */
    public static ChatDirection valueOf(int value) {
        for (ChatDirection type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
