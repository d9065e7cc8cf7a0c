/*
 * Starts a download through DownloadService and forwards pause, resume, cancel and progress calls
 * to its binder. All state is static. startDownload checks storage permission and saves the
 * request fields, builds a new ServiceConnection, then starts and binds the service. The download
 * itself begins only when onServiceConnected hands the activity and the saved URL to the binder.
 * Until that connection arrives, service is null and the control methods do nothing.
 */
package com.lorrirex.commonmodule.library.downloadlibrary;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.lorrirex.commonmodule.library.downloadlibrary.util.PermissionUtils;

/**
 * 启动并绑定Service
 * 用于，暂停下载，继续下载，取消下载
 *
 */
public class DownloadManager {
    /**
     * Read by the connection callback when it fires, not when startDownload runs, so a later call
     * that passes the permission check replaces the URL that an earlier pending bind will use.
     */
    public static String downloadUrl;
    public static String userId;
    public static String version;
    public static String md5;
    /**
     * Set only in onServiceConnected, and not cleared by unbindDownloadService.
     */
    static DownloadService.DownloadBinder service;
    static ServiceConnection serviceConnection;
    static Activity boundActivity;

    public static void startDownload(Activity activity, String url, String userId, String version, String md5) {
        // The user id and md5 are stored even when permission is missing and nothing starts.
        DownloadManager.userId = userId;
        DownloadManager.md5 = md5;
        boolean hasPermission = PermissionUtils.hasStoragePermission(activity);
        if (hasPermission) {
            downloadUrl = url;
            DownloadManager.version = version;
            createConnection(activity);
            bindDownloadService(activity);
        } else {
            Toast.makeText(activity, "请打开写入sd卡的权限", Toast.LENGTH_SHORT).show();
        }
    }

    public static void pause() {
        if (service != null) {
            service.pause();
        }
    }

    public static void resume() {
        if (service != null) {
            service.resume();
        }
    }

    public static void cancel() {
        if (service != null) {
            service.cancel();
        }
    }

    public static int getProgress() {
        return service.getProgress();
    }

    /**
     * Starting the service before binding keeps it running after unbindDownloadService, because a
     * started service is not destroyed when its last client unbinds.
     */
    private static void bindDownloadService(Activity activity) {
        Intent intent = new Intent(activity, DownloadService.class);
        activity.startService(intent);
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        boundActivity = activity;
    }


    /**
     * Any earlier binding is undone first, so only one connection and one bound activity are
     * tracked at a time.
     */
    private static void createConnection(Activity activity) {
        if (serviceConnection != null && boundActivity != null) {
            unbindDownloadService(boundActivity);
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Log.e("download_lib", "已连接");
                service = (DownloadService.DownloadBinder) binder;
                service.startDownload(activity, downloadUrl);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("download_lib", "onServiceDisconnected,连接失败");
            }
        };
    }

    /**
     * Exceptions from unbindService are printed and swallowed; the fields are cleared only when
     * the unbind call returns normally.
     */
    public static void unbindDownloadService(Activity activity) {
        try {
            if (serviceConnection != null) {
                activity.unbindService(serviceConnection);
                serviceConnection = null;
                boundActivity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
