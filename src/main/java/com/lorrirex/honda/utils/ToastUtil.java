/*
 * Shows short toasts with the application context, keeping the last toast in a static field so
 * each new one cancels the previous one. The int overloads resolve a string resource and delegate
 * to the String versions, and showToastAsync does the same steps on the main thread.
 */
package com.lorrirex.honda.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.lorrirex.honda.LanyouApp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(String content) {
        if (toast != null) {
            toast.cancel();
        }
        // Toast.makeText needs a Looper on the calling thread, so this method and showToastCenter
        // belong on the main thread; showToastAsync covers other threads.
        toast = Toast.makeText(LanyouApp.instance, content, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastCenter(String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(LanyouApp.instance, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    public static void showToast(int resId) {
        showToast(LanyouApp.instance.getResources().getString(resId));
    }

    public static void showToastCenter(int resId) {
        showToastCenter(LanyouApp.instance.getResources().getString(resId));
    }

    public static void showToastAsync(String content) {
        // Observable.empty completes at once, and observeOn moves that completion onto the main
        // thread, so onComplete only serves to hop there.
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(LanyouApp.instance, content, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
