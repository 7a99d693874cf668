package com.android.im.model.mediacall;

/**
 * 通话类型: value is the media type on the wire.
 */
public enum IMMediaCallType {
    VIDEO(2);

    private final int value;

    IMMediaCallType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An unknown number gives null.
     */
    public static IMMediaCallType valueOf(int value) {
        for (IMMediaCallType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
