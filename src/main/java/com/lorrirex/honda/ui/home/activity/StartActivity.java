/*
 * Shows the splash screen: if the cached privacy agreement is accepted for at least the current
 * app version, it starts at once; otherwise it inflates the agreement stub and waits until the
 * view model reports acceptance. Starting means going fullscreen, inflating the ad stub, asking
 * StartViewModel to load the ad and start config, then observing the ad LiveData. When Glide
 * delivers the ad image, or fails and hands over the error image, the countdown flag is set and
 * (once) either a countdown or a fallback timer is started. The Back key is swallowed for the whole screen.
 */
package com.lorrirex.honda.ui.home.activity;

import android.arch.lifecycle.Observer;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.ActivityStartBinding;
import com.lorrirex.honda.model.bean.LongCacheBean;
import com.lorrirex.honda.model.response.ScreenAdResponse;
import com.lorrirex.honda.ui.home.viewmodel.StartViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;

/**
 * 启动页 包含广告图片的展示
 */
public class StartActivity extends BaseActivity<StartViewModel, ActivityStartBinding> {

    /**
     * Set only inside startSplash, from the inflated ad stub; it is null until then, so the
     * ad observer must be registered after the stub is inflated.
     */
    private ImageView adImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LongCacheBean bean = CacheManager.getInstance().getBean(LongCacheBean.class);
        // Both checks must pass: a cached versionCode of 5 against an installed version 6 shows
        // the agreement again, even if isAgreeProtection is true.
        if (bean.isAgreeProtection
                && bean.versionCode >= AppInfoHelper.getInstance().getVersionCode(LanyouApp.getAppContext())) {
            startSplash();
        } else {
            // The agreement layer is inflated from its ViewStub only on this branch, and it is
            // hidden rather than removed once agreementAccepted emits.
            View view = binding.protectStub.getViewStub().inflate();
            viewModel.agreementAccepted.observe(this, value -> {
                view.setVisibility(View.GONE);
                startSplash();
            });
        }
    }

    private void startSplash() {
        // Fullscreen is applied only after the agreement check passes, so the agreement layer is
        // shown with the normal window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View adStub = binding.startStub.getViewStub().inflate();
        adImage = adStub.findViewById(R.id.iv_pic);

        // Both loads are started before the observer is attached; LiveData hands its latest value
        // to a new observer, so an early ad result is still delivered.
        viewModel.loadSplashAd();
        viewModel.loadStartConfig();

        observeAdData();
    }

    private void observeAdData() {
        viewModel.adLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                onAdResponse((ScreenAdResponse) value);
            }

            /**
             * 接口请求返回图片路径
             */
            public void onAdResponse(@Nullable ScreenAdResponse result) {
                // A null ad result does nothing: no image is set and neither the countdown nor the
                // fallback timer is started from here.
                if (result == null) return;
                showAdImage(result);
            }
        });
    }

    private void showAdImage(ScreenAdResponse result) {
        // The image address comes from the response's rows object, and the drawable is delivered
        // to the custom target below rather than directly to adImage.
        Glide.with(this).load(result.getRows().getAdInfoAddr())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().error(R.drawable.bg_default_img))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        adImage.setImageDrawable(resource);
                        // Glide runs a failed load again when the screen comes back, so only the
                        // first result starts a timer.
                        if (viewModel.shouldCountDown.get()) return;
                        //显示倒计时
                        viewModel.shouldCountDown.set(true);
                        // A configured value such as 3 starts a 3-second countdown; a value of 0
                        // or below uses the view model's fallback timer instead.
                        if (viewModel.countdownSeconds.get() > 0) {
                            viewModel.startCountdown(viewModel.countdownSeconds.get());
                        } else {
                            viewModel.startTimerFallback();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        onResourceReady(errorDrawable, null);
                    }
                });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            // Returning true consumes the Back key release, so super never sees it and the splash
            // cannot be left with Back.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        // Root layout; it must contain the protectStub and startStub ViewStubs used above.
        return R.layout.activity_start;
    }
}
