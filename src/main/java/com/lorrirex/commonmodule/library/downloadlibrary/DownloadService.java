/*
 * The binder is the only control surface. Its start, pause, resume and cancel methods run under
 * the binder's lock and keep at most one OkHttp call in call: stopCall cancels it, and finished
 * clears it only while it is still current. Callbacks run on OkHttp threads, so progress is
 * volatile and every status goes through postStatus. startDownload must come first, because resume
 * needs the url and target it records.
 */
package com.lorrirex.commonmodule.library.downloadlibrary;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.commonmodule.library.downloadlibrary.util.ApkInstaller;
import com.lorrirex.commonmodule.library.downloadlibrary.util.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package that DownloadManager asks for into
 * ApkFileUtils.getApkFile(userId, version), on OkHttp's background thread. A file already there is
 * continued with a Range request, so a paused or broken download resumes where it stopped. Each
 * state change is posted on the bus key "download_status" as an Integer, in the order of
 * DownloadCallback: 0 start, 1 progress, 2 pause (also when the transfer breaks off), 3 resume,
 * 4 complete. A complete file whose md5 matches is handed to the installer; one that does not
 * match is deleted.
 */
public class DownloadService extends Service {

    private static final String TAG = "download_lib";
    public static final String STATUS_KEY = "download_status";
    public static final int STATUS_START = 0;
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_RESUME = 3;
    public static final int STATUS_COMPLETE = 4;

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Cancelling the running call makes its read fail, so no callback keeps writing the file
        // after the service is gone.
        binder.stopCall();
        super.onDestroy();
    }

    /**
     * LiveData.setValue must run on the main thread, so the status is posted there. Each status is
     * set in its own step, so a quick start followed by progress is not merged the way postValue
     * would merge it.
     */
    private void postStatus(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.getInstance().with(STATUS_KEY, Integer.class).setValue(status);
            }
        });
    }

    public class DownloadBinder extends Binder {
        /**
         * The activity is held weakly so a long download does not keep a closed screen alive. It
         * is read only when installing.
         */
        private WeakReference<Activity> activityRef;
        private String url;
        private File target;
        private String md5;
        private Call call;
        private volatile int progress;

        /**
         * The target is taken from DownloadManager's userId and version at this moment, so they
         * must be set beforehand. A partial file of the same user and version is continued, not
         * restarted.
         */
        public synchronized void startDownload(Activity activity, String url) {
            stopCall();
            this.activityRef = new WeakReference<>(activity);
            this.url = url;
            this.target = ApkFileUtils.getApkFile(DownloadManager.userId, DownloadManager.version);
            this.md5 = DownloadManager.md5;
            progress = 0;
            postStatus(STATUS_START);
            download();
        }

        public synchronized void pause() {
            if (call != null) {
                stopCall();
                postStatus(STATUS_PAUSE);
            }
        }

        public synchronized void resume() {
            // resume acts only when nothing is running and a download was started and not
            // cancelled, since cancel clears url.
            if (call == null && url != null && target != null) {
                postStatus(STATUS_RESUME);
                download();
            }
        }

        public synchronized void cancel() {
            stopCall();
            if (target != null && target.exists()) {
                target.delete();
            }
            progress = 0;
            url = null;
            stopSelf();
        }

        public int getProgress() {
            return progress;
        }

        /**
         * Cancelling marks the call as canceled, which is how onBroken and onResponse tell a
         * deliberate stop from a failure.
         */
        synchronized void stopCall() {
            if (call != null) {
                call.cancel();
                call = null;
            }
        }

        /**
         * Matching against the finished call stops a late callback from a cancelled call from
         * clearing a newer call started after it.
         */
        private synchronized void finished(Call finishedCall) {
            if (call == finishedCall) {
                call = null;
            }
        }

        private void download() {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // The existing length decides the Range start. For example, a file already holding
            // 1000000 bytes sends "bytes=1000000-".
            final long existing = target.exists() ? target.length() : 0;
            Request.Builder request = new Request.Builder().url(url);
            if (existing > 0) {
                request.header("Range", "bytes=" + existing + "-");
            }
            // These are copied into finals so the callback keeps this request's file and md5 even
            // if startDownload later replaces the fields.
            final File file = target;
            final String expectedMd5 = md5;
            final Call newCall = client.newCall(request.build());
            call = newCall;
            newCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    onBroken(c, e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        save(response, file, existing);
                    } catch (IOException e) {
                        onBroken(c, e);
                        return;
                    } finally {
                        response.close();
                    }
                    finished(newCall);
                    // A pause or cancel that lands after the last byte was read raises no
                    // exception. This check keeps it from reporting completion or installing.
                    if (c.isCanceled()) {
                        return;
                    }
                    progress = 100;
                    postStatus(STATUS_COMPLETE);
                    onComplete(file, expectedMd5);
                }
            });
        }

        /**
         * Writes the body to the file: appended after a 206 answer to the Range request, from the
         * start after a plain 200. A 416 answer means the file already holds every byte.
         */
        private void save(Response response, File file, long existing) throws IOException {
            // A 416 answer with bytes already on disk is treated as finished. The md5 check in
            // onComplete still deletes the file if it is wrong.
            if (response.code() == 416 && existing > 0) {
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores Range answers 200, so the file is rewritten from zero instead
            // of being appended to, which would duplicate bytes.
            boolean append = response.code() == 206;
            long done = append ? existing : 0;
            ResponseBody body = response.body();
            long length = body.contentLength();
            // Say 400 bytes exist and the body is 600: total is 1000, and after 100 more bytes
            // progress is 50. An unknown length (-1) posts no progress at all.
            long total = length < 0 ? -1 : done + length;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != progress) {
                            progress = percent;
                            postStatus(STATUS_PROGRESS);
                        }
                    }
                }
            }
        }

        private void onBroken(Call brokenCall, IOException e) {
            finished(brokenCall);
            // A pause or cancel stops the call on purpose and has posted its own status.
            if (!brokenCall.isCanceled()) {
                Logger.error(TAG, "download failed: " + e.getMessage());
                // A broken transfer is reported as a pause, so a later resume continues it with a
                // Range request.
                postStatus(STATUS_PAUSE);
            }
        }

        private void onComplete(final File file, String expectedMd5) {
            // An empty expected md5 skips the check. A null digest from an unreadable file fails
            // equalsIgnoreCase, so that file is deleted.
            if (!TextUtils.isEmpty(expectedMd5) && !expectedMd5.equalsIgnoreCase(Md5Utils.getFileMd5(file))) {
                Logger.error(TAG, "md5 mismatch, deleting " + file);
                file.delete();
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Nothing is installed once the activity is gone or finishing; the file stays
                    // in place.
                    Activity activity = activityRef != null ? activityRef.get() : null;
                    if (activity != null && !activity.isFinishing()) {
                        ApkInstaller.install(activity, file.getPath());
                    }
                }
            });
        }
    }
}
