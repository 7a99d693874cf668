/*
 * Hands the numeric check to StringUtils.isNumeric, so both answer alike.
 */
package unnamed;

/**
 * See StringUtils.
 */
public class StringHelper {

    public static boolean isNumeric(String str) {
        return StringUtils.isNumeric(str);
    }
}
