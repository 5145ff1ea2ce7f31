/*
 * Divides two doubles through BigDecimal, so the quotient is rounded half-up to 10 decimal places
 * before it is returned as a double.
 */
package com.galdelia.mypc.zhuawawa.utils;

import java.math.BigDecimal;

/**
 * 精确计算（金额以分为单位，显示时除以 100）
 */
public class CalculationUtil {

    private static final int DEF_DIV_SCALE = 10;

    /**
     * 除法，精确到小数点后 10 位（四舍五入）
     */
    public static double div(double v1, double v2) {
        // Double.toString gives the short decimal form, e.g. 0.1 as 0.1 rather than its full
        // binary value; a zero divisor makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
