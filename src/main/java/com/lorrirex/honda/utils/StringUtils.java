/*
 * String helpers for masking a range of characters, comparing two minute-precision date-time
 * strings, and testing for non-empty text.
 */
package com.lorrirex.honda.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    public static String maskRange(int start, int end, String s) {
        char[] chars = s.toCharArray();
        // Indexes from start (inclusive) to end (exclusive) become '*', e.g. maskRange(2, 5,
        // "abcdefgh") gives "ab***fgh"; indexes outside the string throw.
        for (int i = start; i < end; i++) chars[i] = '*';
        return String.valueOf(chars);
    }

    /**
     * date1 > date2 返回1，date1 < date2 返回-1，date1 = date2 返回0
     */
    public static int compareDateTime(String date1, String date2)  {
        // Parsing uses the default time zone and minute precision, so any text after the minutes
        // is ignored. A parse failure is printed and reported as 0, the same as equal times.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1;
        Date dt2;
        try {
            dt1 = df.parse(date1);
            dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                // "date1在date2之后"
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                // "date1在date2之前"
                return -1;
            } else {
                // "date1等于date2"
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return 0;
    }

    public static boolean isNotEmpty(String s){
        if(s == null) return false;

        return !s.isEmpty();
    }
}
