/*
 * Shows a spinning wheel as a loading indicator that counts its callers. Calling show again while
 * it is visible only raises a counter, and each dismiss pays that counter down first, so the
 * dialog closes only on the dismiss that matches the first show. The flag, start time and count
 * are static and shared by every instance. The static getters expose them, so they reflect
 * whichever instance last changed them.
 */
package com.lorrirex.honda.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;

import com.lorrirex.honda.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends AppCompatDialog {
    private AnimatorSet animatorSet;
    /**
     * Set by show and cleared on cancel or dismiss; isLoading reads it without needing an
     * instance.
     */
    private static boolean showing;
    private static long showStartTime;
    private static int showCount;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingWheelDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showing = false;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
                // Stops the endless rotation on dismiss; the next fresh show restarts it because
                // the set is no longer started.
                animatorSet.cancel();
            }
        });
        startRotation();
    }

    /**
     * One ObjectAnimator turns imageview_wheel from 0 to 360 degrees every 1500 ms, linearly and
     * forever. The set is built here but only started in show.
     */
    private void startRotation() {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator imageViewWheelAnimator = ObjectAnimator.ofFloat(findViewById(R.id.imageview_wheel), "rotation", 0f, 360f);
        imageViewWheelAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        imageViewWheelAnimator.setDuration(1500);
        imageViewWheelAnimator.setInterpolator(new LinearInterpolator());
        animators.add(imageViewWheelAnimator);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            // A fresh show records its start time and resets the pending count.
            showStartTime = System.currentTimeMillis();
            showCount = 0;
            showing = true;
            if (!animatorSet.isStarted())
                animatorSet.start();
            super.show();
        } else {
            // If the dialog is already visible, it records one more caller instead of showing
            // again. Calling show three times leaves showCount at 2, so the first two dismiss
            // calls are absorbed and the third closes it.
            showCount++;
        }
    }

    @Override
    public void dismiss() {
        // Dismisses only when no extra show calls remain.
        if (showCount == 0)
            super.dismiss();
        else
            showCount--;
    }

    public static boolean isLoading() {
        return showing;
    }

    public static long getShowStartTime() {
        return showStartTime;
    }

    public static int getShowCount() {
        return showCount;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false for back without calling the base handler, so releasing the back key does
        // not close the loading dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }
}
