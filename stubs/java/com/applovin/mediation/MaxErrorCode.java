// Stand-in for AppLovin MAX's error codes (com.applovin:applovin-sdk), and the no-fill error that every load of the stand-in reports.
package com.applovin.mediation;

public class MaxErrorCode {
    public static final int NO_FILL = 204;

    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No fill";
            }

            @Override
            public String toString() {
                return "MaxError{code=" + NO_FILL + ", message=No fill}";
            }
        };
    }

    /** Posts the no-fill answer of a load to the main thread, as the SDK answers there. */
    public static void postNoFill(String adUnitId, java.util.function.BiConsumer<String, MaxError> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.accept(adUnitId, noFill()));
    }
}
