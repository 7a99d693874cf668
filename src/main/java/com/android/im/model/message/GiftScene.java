package com.android.im.model.message;

/**
 * 礼物赠送场景
 */
public enum GiftScene {
    NORMAL(0),
    MEDIA_CALL(1),
    ANCHOR_GIVE_BACK(2);

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Turns a stored or received number back into its constant; an unknown number gives null.
     */
    public static GiftScene valueOf(int value) {
        for (GiftScene type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
