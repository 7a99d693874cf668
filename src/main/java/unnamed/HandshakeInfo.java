package unnamed;

/**
 * What the client tells the IM server when it logs in, and again when any of the later fields
 * change. Strings are never null, because protobuf setters refuse null.
 */
public class HandshakeInfo {
    public String token = "";
    public long random;
    public long timestamp;
    public String deviceId = "";
    public String deviceToken = "";
    public String os = "";
    public String appVersion = "";
    public String lang = "";
    public String tz = "";
    public String locale = "";
    // Sent after the locale as "locale:suffix" when not empty.
    public String localeSuffix = "";
    public int versionCode;
    public String xiaomiToken = "";
    public String huaweiToken = "";
    public byte[] digest;
}
