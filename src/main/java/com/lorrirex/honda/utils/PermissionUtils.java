/*
 * Wraps the AndPermission runtime request in a two-method callback, and also checks synchronously
 * whether permissions are already granted. requestPermissions returns at once and later calls
 * onGranted or onDenied; CameraUtils uses this to gate its camera, video and picker actions.
 */
package com.lorrirex.honda.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * 类描述：权限帮助类
 */

public class PermissionUtils {

    public interface PermissionCallback{
        void onGranted();
        void onDenied();
    }

    public static void requestPermissions(Context context, PermissionCallback callback, String... permissions){
        com.yanzhenjie.permission.AndPermission.with(context).runtime()
                .permission(permissions)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A null callback is allowed, and the permission list passed in by the
                        // library is ignored.
                        if(callback!=null)  callback.onGranted();
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if(callback!=null)  callback.onDenied();
                    }
                })
                .start();
    }

    /**
     * Returns true only if every listed permission is granted; with no arguments the loop does not
     * run and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
