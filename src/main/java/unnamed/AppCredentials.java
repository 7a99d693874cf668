/*
 * Holds an app id, user id and security token, built directly or from a Builder that trims the app
 * id. Only userId can change after construction; toString prints each field, substituting N/A for
 * a null or empty user id or token.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppCredentials {

    @Nullable
    public final String appId;

    @Nullable
    public String userId;

    @Nullable
    public final String securityToken;

    /**
     * Static and not final, so reassigning it changes what every user of EMPTY sees.
     */
    public static AppCredentials EMPTY = new AppCredentials("", "", null);

    public AppCredentials(@Nullable String appId, @Nullable String userId, @Nullable String securityToken) {
        this.appId = appId;
        this.userId = userId;
        this.securityToken = securityToken;
    }

    /**
     * The builder's securityToken has no setter, so it stays null unless assigned through the
     * public field.
     */
    public AppCredentials(AppCredentials.Builder builder) {
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.securityToken = builder.securityToken;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("AppId - %s\nUserId - %s\nSecurityToken - %s", appId, StringUtils.notNullNorEmpty(userId) ? userId : "N/A",
                StringUtils.notNullNorEmpty(securityToken) ? securityToken : "N/A");
    }

    public static class Builder {
        public String userId;
        public String securityToken;
        public String appId;

        public Builder(@NonNull String appId) {
            this.appId = StringUtils.trim(appId);
        }

        public Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }
    }
}
