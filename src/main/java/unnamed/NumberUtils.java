/*
 * Forwards isNumeric to StringUtils, so both give the same answer.
 */
package unnamed;

/**
 * See StringUtils.
 */
public class NumberUtils {

    public static boolean isNumeric(String str) {
        return StringUtils.isNumeric(str);
    }
}
