package com.android.im.model.mediacall;

/**
 * 通话错误码, from the response head's code. UNKNOWN is code 0, no error, and stands for any code
 * not listed here. IMMediaCallPermissionInfo parcels these by ordinal: add new constants at the end.
 */
public enum IMMediaCallError {
    UNKNOWN(0),
    INSUFFICIENT_BALANCE(1),
    OTHER_BUSY(2),
    MEDIA_CALL_CANCEL(3),
    CONNECT_TIMEOUT(4),
    MEDIA_CALL_END(5);

    private final int value;

    IMMediaCallError(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static IMMediaCallError valueOf(int value) {
        for (IMMediaCallError error : values()) {
            if (error.value == value) {
                return error;
            }
        }
        return UNKNOWN;
    }
}
