/*
 * Reads the status bar and navigation bar heights from the platform's own dimension resources,
 * returning 0 when a resource is missing or no navigation bar is detected. Whether a navigation
 * bar exists is inferred by comparing the display's real size with the size available to the app.
 * Before that, a global setting is checked that marks the bar as hidden.
 */
package com.lorrirex.honda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenUtils {
    private static int getDimenPixelSize(Context context, String dimenId){
        int h = 0;
        try {
            // The dimen is looked up in the android package; an id of 0 means not found, so h
            // stays 0.
            int resourceId = context.getResources().getIdentifier(dimenId, "dimen", "android");
            if(resourceId > 0){
                // The pixel size is rescaled by systemDensity / appDensity so it is in the
                // system's pixels even if the app's density differs; e.g. a 24dp bar read as 48 px
                // at app density 2.0 becomes 72 px on a 3.0 system display.
                h = Math.round(context.getResources().getDimensionPixelSize(resourceId)
                        * Resources.getSystem().getDisplayMetrics().density
                        / context.getResources().getDisplayMetrics().density);
            }
        } catch (Resources.NotFoundException e){}
        return h;
    }

    /**
     * 状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        return getDimenPixelSize(context, "status_bar_height");
    }

    /**
     * 导航栏高度，没有导航栏时为0
     *
     * @param context 须为 Activity
     */
    public static int getNavigationBarHeight(Context context) {
        // Orientation picks the portrait or landscape dimen. The cast below throws
        // ClassCastException when context is not an Activity.
        boolean isPort = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (Build.VERSION.SDK_INT >= 14) {
            if(hasNavigationBar((Activity)context)){
                return getDimenPixelSize(context, isPort ? "navigation_bar_height" : "navigation_bar_height_landscape");
            }
        }
        return 0;
    }

    private static boolean hasNavigationBar(Activity activity){
        if(Build.VERSION.SDK_INT>=17){
            // 该设置不为0时视为没有导航栏
            int  val= android.provider.Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0);//默认值为0
            if(val!=0){
                return false;
            }
        }
        // 获取屏幕的高度
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17){
            // getRealMetrics exists only from API 17. Below that the real metrics stay zero, the
            // differences computed below are negative, and the method returns false.
            display.getRealMetrics(metrics);
        }

        int heightPixels = metrics.heightPixels;
        // 获取屏幕的宽度
        int widthPixels = metrics.widthPixels;
        // 获取内容显示的高度
        DisplayMetrics contentDisplayMetrics = new DisplayMetrics();
        display.getMetrics(contentDisplayMetrics);

        int contentHeightPixels = contentDisplayMetrics.heightPixels;
        // 获取内容显示的宽度
        int contentWidthPixels = contentDisplayMetrics.widthPixels;
        // 计算虚拟导航栏的高度、宽度
        int navigationBarHeight = heightPixels - contentHeightPixels;
        int navigationBarWidth = widthPixels - contentWidthPixels;
        return navigationBarHeight > 0 || navigationBarWidth > 0;
    }
}
