/*
 * Holds the time zone to send, filled in through the nested Builder.
 */
package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

public class UpdateUserInfoRequest implements Serializable {
    private String timezone;

    public static class Builder implements Serializable {

        private final UpdateUserInfoRequest request = new UpdateUserInfoRequest();

        public Builder setTimeZone(String timezone) {
            request.timezone = timezone;
            return this;
        }

        /**
         * Returns the same instance each time, so a later setTimeZone also changes requests
         * already built.
         */
        public UpdateUserInfoRequest build() {
            return request;
        }
    }
}
