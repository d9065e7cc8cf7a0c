/*
 * Detects which of three known map apps are installed and launches driving directions in one of
 * them by building that app's URI from a params map. Callers fill the map with the *_KEY entries:
 * DESTINATION_KEY for the place name, GD_LAT_KEY and GD_LNG_KEY for the destination coordinates,
 * and START_LAT_KEY and START_LNG_KEY for the origin, which only the BAIDU_PACKAGE launcher reads.
 * Destination names pass through escapeName before going into a query. Each launcher logs and
 * swallows any exception, such as a missing app, instead of propagating it.
 */
package com.lorrirex.honda.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NavUtils
{
    public static final String TAG = "NavUtils";

    public static final String DESTINATION_KEY = "destination";
    public static final String START_LAT_KEY = "start_lat";
    public static final String START_LNG_KEY = "start_lng";

    public static final String GD_LAT_KEY = "gd_lat";
    public static final String GD_LNG_KEY = "gd_lng";

    public static final String REGION_KEY = "region";

    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    public static final String TENCENT_PACKAGE = "com.tencent.map";

    public static final String[] MAP_PACKAGES = {NavUtils.BAIDU_PACKAGE, NavUtils.AMAP_PACKAGE, NavUtils.TENCENT_PACKAGE};

    /**
     * 返回给定包名中已安装的那些
     */
    public static List<String> getInstalledMapApps(Context context, String... packages) {

        // Flag 0 asks for the plain installed-package list without extra details.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        List<String> list = new ArrayList<>();

        int len = packages.length;
        if ((packageInfoList != null) && (packageInfoList.size() > 0)) {

            // Results follow the order of the packages argument. Matching uses contains, so an
            // installed package whose name only includes a target name also counts. Each argument
            // that is found adds one entry, so a duplicated argument appears twice.
            for (String packageName : packages) {
                for (int i = 0; i < packageInfoList.size(); i++)
                    if (packageInfoList.get(i).packageName.contains(packageName)){
                        list.add(packageName);
                        // Once as many names are found as were asked for, the rest of the scan is
                        // skipped.
                        if (list.size() == len) return list;
                        break;
                    }
            }
        }

        return list;
    }

    /**
     * Escapes only what would end or split a query value; other text, Chinese included, stays.
     */
    private static String escapeName(Object name) {
        // % is replaced first so the %XX sequences added by the later replacements are not escaped
        // again; e.g. A&B#1 becomes A%26B%231. A null name becomes the text null.
        return String.valueOf(name).replace("%", "%25").replace("&", "%26").replace("#", "%23")
                .replace("|", "%7C").replace("+", "%2B");
    }

    /**
     * 使用百度导航
     */
    public static void navigateByBaidu(Context context, Map params) {
        try {
            // The query starts with ?&, so an empty parameter precedes origin. coord_type=gcj02
            // marks the coordinates as GCJ-02, and the app name from resources is appended to src.
            // Values are joined by their toString, so a missing key puts null into the URI.
            Uri uri = Uri.parse("baidumap://map/direction?"+
                    "&origin=latlng:"+params.get(START_LAT_KEY)+"," + params.get(START_LNG_KEY) +
                    "&destination=name:" + escapeName(params.get(DESTINATION_KEY)) + "|latlng:" + params.get(GD_LAT_KEY) + "," + params.get(GD_LNG_KEY) +
                    "&coord_type=gcj02" +
                    "&mode=driving" +
                    "&src=andr.example." + LanyouApp.getAppContext().getString(R.string.app_name));
            Intent intent = new Intent();
            // The intent is pinned to BAIDU_PACKAGE; if that app is absent, startActivity throws
            // and the catch only logs.
            intent.setPackage(BAIDU_PACKAGE);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }


    /**
     * 使用高德导航
     */
    public static void navigateByAmap(Context context, Map params){
        try {
            // The app name is wrapped in literal braces in sourceApplication, and the dev, m and t
            // values are fixed.
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?")
                    .append("sourceApplication={")
                    .append(LanyouApp.getAppContext().getString(R.string.app_name))
                    .append("}&")
                    .append("dlat=" + params.get(GD_LAT_KEY) + "&dlon=" + params.get(GD_LNG_KEY))
                    .append("&dname=" + escapeName(params.get(DESTINATION_KEY)))
                    .append("&dev=0")
                    .append("&m=0")
                    .append("&t=0");

            Uri uri = Uri.parse(stringBuffer.toString());
            // No package is set, so any app that handles the androidamap scheme can take this view
            // intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * 使用腾讯导航
     */
    public static void navigateByTencent(Context context, Map params){
        try {
            // tocoord is written as latitude,longitude, and the referer value is wrapped in
            // literal braces.
            StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?")
                    .append("type=drive")
                    .append("&to=" + escapeName(params.get(DESTINATION_KEY)))
                    .append("&tocoord=" + params.get(GD_LAT_KEY) + "," + params.get(GD_LNG_KEY))
                    .append("&referer={")
                    .append(LanyouApp.getAppContext().getString(R.string.app_name))
                    .append("}");


            // Only the data Uri is set on this intent, with no action or package.
            Intent intent = new Intent();
            intent.setData(Uri.parse(stringBuffer.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

}
