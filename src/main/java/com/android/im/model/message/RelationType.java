package com.android.im.model.message;

/**
 * 发送者与接收者的关系
 */
public enum RelationType {
    STRANGER(0),
    FRIEND(1);

    private final int value;

    RelationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Turns a stored or received number back into its constant; an unknown number gives null.
     */
    public static RelationType valueOf(int value) {
        for (RelationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
