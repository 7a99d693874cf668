package com.quarovex.live.data.source.http;

/**
 * Codes shared with the server.
 */
public class ServerProtocol {

    /**
     * Where a video call comes from. A call carries its type to the other side by name, in source.
     */
    public enum LiveVideoType {
        MEDIA_CALL_NORMAL,
        MEDIA_CALL_MATCH,
        MEDIA_CALL_GROUP_MATCH,
        MEDIA_CALL_CHAT,
        MEDIA_CALL_GIRL,
        MEDIA_CALL_MOMENTS,
        MEDIA_CALL_VISITOR_LIST,
        MEDIA_CALL_VISITOR_NOTIFY;

        public final String source;

        LiveVideoType() {
            source = name();
        }
    }

    /**
     * The home pages, by the numbers of the user config's function priority list ("1,3,2").
     */
    public enum HomeType {
        RANDOM_MATCH(1),
        DISCOVER_CARD(2),
        DISCOVER_HOT(3),
        FAIRY_BOARD(4),
        DISCOVER_GAME(5);

        private final int code;

        HomeType(int code) {
            this.code = code;
        }

        /**
         * Throws IllegalArgumentException for a number that names no page.
         */
        public static HomeType valueOf(int code) {
            for (HomeType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            throw new IllegalArgumentException("No home type " + code);
        }
    }
}
