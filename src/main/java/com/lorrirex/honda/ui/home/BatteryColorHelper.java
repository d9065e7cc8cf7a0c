/*
 * Colors a battery TextView by charge level. Virtual owners get a fixed threshold that turns the
 * text red, while real owners get threshold rules read as JSON from CacheManager under
 * BATTERY_COLOR. In the rule path, levels of 9 or less also make the text blink.
 */
package com.lorrirex.honda.ui.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.model.response.BatteryColorResponse;
import com.lorrirex.honda.utils.LoginHelper;

import java.util.List;

public class BatteryColorHelper {
    private TextView textView;
    private int defaultColor = Color.parseColor("#FFFFFF");
    /**
     * Stays null until the cached JSON exists; applyColorRules tries loading again on each call
     * while it is null or empty.
     */
    private List<BatteryColorResponse.RowsBean> colorRules;
    private AlphaAnimation blinkAnimation;

    public BatteryColorHelper(TextView textView) {
        this.textView = textView;
        loadColorRules();
    }

    private void loadColorRules() {
        String json = CacheManager.getInstance().getString("BATTERY_COLOR");
        if (!TextUtils.isEmpty(json)) {
            colorRules = new Gson().fromJson(json, new TypeToken<List<BatteryColorResponse.RowsBean>>() {
            }.getType());
        }
    }

    public void applyLevel(int level) {
        if (LoginHelper.isExperienceMode()) {
            applyVirtualColor(level);
        } else {
            applyColorRules(level);
        }
    }

    private void applyVirtualColor(int level) {
        // Strictly above 20 keeps the default white, and 20 or below turns red: 21 is white and 20
        // is red.
        if (level > 20) {
            textView.setTextColor(defaultColor);
        } else {
            textView.setTextColor(Color.parseColor("#FF0000"));
        }
    }

    private void applyColorRules(int level) {
        // Levels outside 0–100 leave the text exactly as it was.
        if (level < 0 || level > 100) {
            return;
        }
        if (colorRules == null || colorRules.size() <= 0) {
            loadColorRules();
        }
        if (colorRules != null && colorRules.size() > 0 && textView != null) {
            try {
                // There is no break, so every rule whose numeric code is above the level is
                // applied in list order, and the last one decides the color. For example, codes
                // 20, 50 and 101 with level 15 end on the 101 rule's color.
                for (BatteryColorResponse.RowsBean rule : colorRules) {
                    if (level < Integer.parseInt(rule.getLookup_value_code())) {
                        textView.setTextColor(Color.parseColor(rule.getLookup_value_name()));
                        if (level <= 9) {
                            startBlink();
                            textView.startAnimation(blinkAnimation);
                        } else {
                            stopBlink();
                        }
                    }
                }
            } catch (Exception e) {
                textView.setTextColor(defaultColor);
                stopBlink();
            }
        } else if (textView != null) {
            textView.setTextColor(defaultColor);
        }
    }

    private void startBlink() {
        // Built once and reused: it fades from transparent to opaque every 500 ms, restarting
        // without end until cancelled.
        if (blinkAnimation == null) {
            blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
            blinkAnimation.setDuration(500);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            blinkAnimation.setRepeatMode(Animation.RESTART);
        }
    }

    private void stopBlink() {
        if (blinkAnimation != null) {
            blinkAnimation.cancel();
        }
    }

    public void release() {
        stopBlink();
    }
}
