/*
 * Checks that a string consists only of ASCII letters and digits and contains at least one of
 * each.
 */
package com.lorrirex.honda.utils;

/**
 * 类描述：字符串校验器
 */

public class StringValidator
{
    /**
     * 校验字符串是否是数字+字母组合
     */
    public static boolean isAlphanumericWithDigitAndLetter(String str) {
        // A null str throws. The counting loop accepts any Unicode digit or letter, but the final
        // regex then rejects anything outside ASCII.
        int len = str.length();
        int digitCount = 0;
        int letterCount = 0;

        // 校验字符串中是否有数字和字母
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(str.charAt(i)))   digitCount++;

            if (Character.isLetter(str.charAt(i)))  letterCount++;
        }

        if (digitCount==0 || letterCount==0) return false;

        return str.matches("^[a-zA-Z0-9]+$");
    }
}
