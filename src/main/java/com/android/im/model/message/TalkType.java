package com.android.im.model.message;

/**
 * 会话类型
 */
public enum TalkType {
    SINGLE(1);

    private final int value;

    TalkType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Turns a stored or received number back into its constant; an unknown number gives null.
     */
    public static TalkType valueOf(int value) {
        for (TalkType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
