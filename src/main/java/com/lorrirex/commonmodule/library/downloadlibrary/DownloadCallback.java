/*
 * Callback for a download's lifecycle: start, integer progress updates, pause, resume and
 * completion.
 */
package com.lorrirex.commonmodule.library.downloadlibrary;

public interface DownloadCallback {
    public abstract void onStart();

    /**
     * 更新进度
     *
     * @param progress 进度
     */
    public abstract void onProgress(int progress);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onComplete();
}
