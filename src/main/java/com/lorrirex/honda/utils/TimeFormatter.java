/*
 * Turns a duration in seconds into a Chinese hours-and-minutes label.
 */
package com.lorrirex.honda.utils;

public class TimeFormatter {

    /**
     * 时长格式化
     * @param duration 单位秒
     * @return 如 "1小时5分钟" 或 "30分钟"
     */
    public static String formatDuration(float duration){
        String result = "";
        // Seconds are truncated to whole minutes, and the hour form is used only above 60 minutes:
        // 3900 gives 1小时5分钟, while 3600 gives 60分钟.
        int minutes = (int)duration / 60;
        if(minutes > 60){
            final int module = minutes % 60;
            if(module == 0){
                result = (minutes/60) + "小时";
            } else {
                result = (minutes/60) + "小时" + module + "分钟";
            }
        } else {
            result = minutes + "分钟";
        }
        return result;
    }

}
