package com.lorrirex.honda.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the trip schedule screens.
 */
public class DateUtils {
    private static final String[] ZHOU_WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** A new date that is the given number of minutes after (or, negative, before) the date. */
    public static Date addMinutes(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * The weekday ("周一" … "周日") of a date-time string that starts with yyyy-MM-dd, such as the
     * trip's routeTime "2020-05-18 09:30"; "" when it cannot be read.
     */
    public static String getZhouWeekday(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        String datePart = dateTime.trim().split(" ")[0];
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(datePart);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return ZHOU_WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /** The part of the day a 24-hour clock hour falls in, e.g. 9 → "上午", 15 → "下午". */
    public static String getPeriodOfDay(int hour) {
        if (hour < 6) {
            return "凌晨";
        } else if (hour < 12) {
            return "上午";
        } else if (hour < 13) {
            return "中午";
        } else if (hour < 18) {
            return "下午";
        }
        return "晚上";
    }
}
