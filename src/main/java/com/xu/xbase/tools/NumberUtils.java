/*
 * Formats numbers for display.
 */
package com.xu.xbase.tools;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * At most two decimals, no trailing zeros: 125.4 → "125.4", 12.0 → "12".
     */
    public static String getDecimal(double value) {
        // valueOf reads the double's shortest text, so 1.005 stays 1.005 and rounds half up to
        // "1.01".
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Any value that rounds to zero, such as 0.004 or -0.001, comes back as "0".
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }
}
