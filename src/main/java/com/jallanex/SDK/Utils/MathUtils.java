/*
 * Each method turns its doubles into BigDecimal through their shortest decimal text, computes
 * exactly, and converts the result back to double.
 */
package com.jallanex.SDK.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on doubles without binary rounding errors (4.35 * 20 gives 87.0).
 */
public class MathUtils {
    private static final int DIVIDE_SCALE = 10;

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double divide(double a, double b) {
        // Ten decimal places, rounded half up, so 1 / 3 gives 0.3333333333; a zero divisor throws
        // ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), DIVIDE_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
