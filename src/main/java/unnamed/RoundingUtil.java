package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounds prices and distances half up to two decimals. */
public class RoundingUtil {

    /** For example 0.99981 gives 1.0 and 1.005 gives 1.01. */
    public static double getRoundHalfUpDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** For example "4.995" gives "5.00" and "9.9" gives "9.90". */
    public static String getRoundHalfUpDoubleStr(String value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
