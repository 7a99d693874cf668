package com.android.security;

/**
 * The keys of the video call engine (Zego app id and app sign) and of its beauty filter (the
 * FaceUnity auth pack). They belong to the installation, not to the code: the system properties
 * quarovex.zego.appId, quarovex.zego.appSign and quarovex.faceunity.authpack (both in hex) give
 * them, and without them the id is 0 and the keys are empty.
 */
public class SecurityKeyProvider {
    private static final SecurityKeyProvider INSTANCE = new SecurityKeyProvider();

    public static SecurityKeyProvider get() {
        return INSTANCE;
    }

    public long getZGAppId() {
        return Long.getLong("quarovex.zego.appId", 0L);
    }

    public byte[] getZGAppSign() {
        return hex(System.getProperty("quarovex.zego.appSign", ""));
    }

    public byte[] getFUAuthpack() {
        return hex(System.getProperty("quarovex.faceunity.authpack", ""));
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
