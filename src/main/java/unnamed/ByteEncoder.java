package unnamed;

import android.util.Base64;

/**
 * Encodes bytes as Base64 text on one line, as request signatures carry them.
 */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
