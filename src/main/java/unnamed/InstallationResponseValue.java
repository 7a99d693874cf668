/*
 * Immutable value holding the fields of an installation response: URI, FID, refresh token, auth
 * token and response code. Instances are created only through the nested Builder, whose build
 * copies its current fields into a new value. toBuilder goes the other way, seeding a fresh
 * Builder from any response's getters so a copy can be edited. equals and hashCode compare all
 * five fields, treating null as a value of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

public final class InstallationResponseValue extends InstallationResponse {
  public final String uri;
  public final String fid;
  public final String refreshToken;
  public final TokenResult authToken;
  public final InstallationResponse.ResponseCode responseCode;

  /**
   * Any field may be null; nothing is validated here.
   */
  private InstallationResponseValue(@Nullable String uri, @Nullable String fid, @Nullable String refreshToken,
      @Nullable TokenResult authToken, @Nullable InstallationResponse.ResponseCode responseCode) {
    this.uri = uri;
    this.fid = fid;
    this.refreshToken = refreshToken;
    this.authToken = authToken;
    this.responseCode = responseCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any InstallationResponse, not only this class, and compares through the other
    // object's getters.
    if (o instanceof InstallationResponse) {
      InstallationResponse that = (InstallationResponse) o;
      // Each field matches when both sides are null or equals returns true.
      return (uri == null ? that.getUri() == null : uri.equals(that.getUri()))
          && (fid == null ? that.getFid() == null : fid.equals(that.getFid()))
          && (refreshToken == null ? that.getRefreshToken() == null : refreshToken.equals(that.getRefreshToken()))
          && (authToken == null ? that.getAuthToken() == null : authToken.equals(that.getAuthToken()))
          && (responseCode == null ? that.getResponseCode() == null : responseCode.equals(that.getResponseCode()));
    }
    return false;
  }

  @Nullable @Override
  public TokenResult getAuthToken() {
    return authToken;
  }

  @Nullable @Override
  public String getFid() {
    return fid;
  }

  @Nullable @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Nullable @Override
  public InstallationResponse.ResponseCode getResponseCode() {
    return responseCode;
  }

  @Nullable @Override
  public String getUri() {
    return uri;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0; each field's hash is XORed into the running value, which is then
    // multiplied by 1000003 before the next field is mixed in.
    int h = ((uri == null ? 0 : uri.hashCode()) ^ 0xf4243) * 1000003;
    h = (h ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
    h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
    h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
    // The last field is XORed in without the final multiplication.
    return h ^ (responseCode == null ? 0 : responseCode.hashCode());
  }

  @Override
  public InstallationResponse.Builder toBuilder() {
    // The Builder gets a snapshot of the current fields, so later setter calls leave this value
    // unchanged.
    return new Builder(this);
  }

  @Override
  public String toString() {
    // Every field, including the refresh token, is written out as text.
    return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken
        + ", authToken=" + authToken + ", responseCode=" + responseCode + "}";
  }

  /**
   * Fields are public and mutable; build can be called with any of them still null and can be
   * called repeatedly.
   */
  public static final class Builder extends InstallationResponse.Builder {
    public String uri;
    public String fid;
    public String refreshToken;
    public TokenResult authToken;
    public InstallationResponse.ResponseCode responseCode;

    public Builder() {}

    /**
     * Reads through the getters so any InstallationResponse can serve as the source.
     */
    private Builder(InstallationResponse source) {
      uri = source.getUri();
      fid = source.getFid();
      refreshToken = source.getRefreshToken();
      authToken = source.getAuthToken();
      responseCode = source.getResponseCode();
    }

    @Override
    public InstallationResponse build() {
      // Each call creates a new value from the builder's fields as they are at that moment.
      return new InstallationResponseValue(uri, fid, refreshToken, authToken, responseCode);
    }

    @Override
    public InstallationResponse.Builder setAuthToken(TokenResult result) {
      this.authToken = result;
      return this;
    }

    @Override
    public InstallationResponse.Builder setFid(String fid) {
      this.fid = fid;
      return this;
    }

    @Override
    public InstallationResponse.Builder setRefreshToken(String token) {
      this.refreshToken = token;
      return this;
    }

    @Override
    public InstallationResponse.Builder setResponseCode(InstallationResponse.ResponseCode code) {
      this.responseCode = code;
      return this;
    }

    @Override
    public InstallationResponse.Builder setUri(String uri) {
      this.uri = uri;
      return this;
    }
  }
}
