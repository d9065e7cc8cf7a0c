/*
 * Formats strings for display: one method puts a dot between characters, and the other turns a
 * byte count into megabytes with one decimal.
 */
package com.lorrirex.honda.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 数据格式工具类(用于展示数据格式)
 */

public class FormatUtil {


    /**
     * 格式：S.J.4.7.S.O.D.E.Q.U.S.H.I
     *
     * @param withoutDots 不带"."号的字符串，如 SJ47S...
     * @return 字符间带"."号
     */
    public static String joinCharsWithDots(String withoutDots) {
        // Null or empty input returns null rather than "". For example, "SJ47" becomes "S.J.4.7",
        // and "A" stays "A".
        if (TextUtils.isEmpty(withoutDots)) {
            return null;
        }
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < withoutDots.length(); i++) {
            sBuilder.append(
                    withoutDots.charAt(i)
            );
            if (i != withoutDots.length() - 1) {
                sBuilder.append(".");
            }
        }
        return sBuilder.toString();
    }

    /**
     * 将bytes格式化成单位M并保留一位小数
     *
     * @param measureUnitBytes bytes单位的数据大小
     * @return M单位数据大小
     */
    public static String formatMegabytes(String measureUnitBytes) {
        String result;
        try {
            double bytes = Double.parseDouble(measureUnitBytes);

            // With "#.0" the integer digit is optional, so 1572864 bytes gives "1.5" and 524288
            // gives ".5". Input that does not parse, including null, returns "".
            DecimalFormat format = new DecimalFormat("#.0");
            result = format.format(bytes / 1024d / 1024d);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
