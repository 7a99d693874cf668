package com.android.im.model.message;

/**
 * 会话类型: a single chat, the folded greet and same-gender boxes, and the official and system
 * accounts.
 */
public enum ConvType {
    SINGLE,
    GREET,
    SAME_GENDER,
    OFFICIAL,
    SYSTEM
}
