// Stands in for the backend API server: an error answered in BaseResponse form (code and message).
package backend;

/**
 * A refused request. The codes the app checks keep the app's numbers: 20000 balance too low,
 * 20005 free diamonds already taken, 20008 VIP reward already taken, 40001 no random matches left
 * today, 40004 no heartbeat candidate left, 50004 say-hi limit. Some carry data that tells more.
 */
final class ApiError extends Exception {
    static final int BAD_SIGN = 10001;
    static final int NOT_SIGNED_IN = 10002;
    static final int BAD_REQUEST = 10003;
    static final int NOT_FOUND = 10004;
    static final int FORBIDDEN = 10005;
    static final int WRONG_CODE = 10006;
    static final int BALANCE_LOW = 20000;
    static final int AWARD_TAKEN = 20005;
    static final int NOT_VIP = 20007;
    static final int REWARD_TAKEN = 20008;
    static final int NOT_VERIFIED = 30001;
    static final int MATCH_LIMIT = 40001;
    static final int NO_CANDIDATE = 40004;
    static final int SAY_HI_LIMIT = 50004;

    final int code;
    final Object data;

    ApiError(int code, String message) {
        this(code, message, null);
    }

    ApiError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
