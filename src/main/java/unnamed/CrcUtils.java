/*
 * Computes the standard CRC-32 of the whole array, unsigned, in a long.
 */
package unnamed;

import java.util.zip.CRC32;

/**
 * Checksums of frame bodies.
 */
public class CrcUtils {

    public static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
