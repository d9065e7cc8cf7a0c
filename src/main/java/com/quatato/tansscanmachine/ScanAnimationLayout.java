/*
 * Builds a scanner overlay entirely in code: a vertical stack of a weighted top band, a 200dp-tall
 * middle row and a weighted bottom band. The middle row holds a left band, a 200dp-wide scan frame
 * and a right band, and all four bands are painted with mash_color so only the frame area stays
 * uncovered. Inside the frame a line image moves down along translationY on an endless animation.
 * XML attributes pick the frame and line drawables, the band color and whether the line travels
 * back up.
 */
package com.quatato.tansscanmachine;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatato.util.DensityUtil;

public class ScanAnimationLayout extends LinearLayout {

    public ScanAnimationLayout(Context context) {
        this(context, null);
    }

    public ScanAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each attribute falls back when unset: the bundled drawables, is_recover true, and black
        // at alpha 0x70 of 0xFF.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanAnimationLayout,
                defStyleAttr, 0);
        int scanFrameSrc = typedArray.getResourceId(R.styleable.ScanAnimationLayout_scan_frame_src, R.drawable.icon_scan_frame);
        int scanLineSrc = typedArray.getResourceId(R.styleable.ScanAnimationLayout_scan_line_src, R.drawable.icon_scan_line);
        boolean isRecover = typedArray.getBoolean(R.styleable.ScanAnimationLayout_is_recover, true);
        int mashColor = typedArray.getColor(R.styleable.ScanAnimationLayout_mash_color, Color.parseColor("#70000000"));

        setOrientation(LinearLayout.VERTICAL);

        View topView = new View(context);
        // Top and bottom both use MATCH_PARENT with weight 1, so they split the height left after
        // the 200dp row: at 1000px tall and density 2, the row takes 400px and each band 300px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        topView.setLayoutParams(lp);
        topView.setBackgroundColor(mashColor);
        addView(topView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(200)));
        addView(linearLayout);

        View leftView = new View(context);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        leftView.setLayoutParams(lp1);
        leftView.setBackgroundColor(mashColor);
        linearLayout.addView(leftView);

        FrameLayout frameLayout = new FrameLayout(context);
        // The fixed 200dp width lets the weighted left and right bands share the remaining width
        // equally, the same way the rows do.
        frameLayout.setLayoutParams(new LayoutParams(DensityUtil.dpToPx(200), LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundResource(scanFrameSrc);
        linearLayout.addView(frameLayout);

        ImageView line = new ImageView(context);
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line.setImageResource(scanLineSrc);
        // Keeping view bounds makes the line's height follow the drawable's aspect ratio when
        // scaled to the frame width.
        line.setAdjustViewBounds(true);
        frameLayout.addView(line);

        ObjectAnimator lineAnimator;
        if (isRecover) {
            // Recover mode runs -5dp to 195dp and back over 4000ms; otherwise -5dp to 195dp over
            // 2000ms and restarts from the top. Both move 200dp every 2s; at density 2 that is
            // -10px to 390px.
            lineAnimator = ObjectAnimator.ofPropertyValuesHolder(line, PropertyValuesHolder.ofFloat("translationY",
                    -DensityUtil.dpToPx(5), DensityUtil.dpToPx(195), -DensityUtil.dpToPx(5))).setDuration(4000);
        } else {
            lineAnimator = ObjectAnimator.ofPropertyValuesHolder(line, PropertyValuesHolder.ofFloat("translationY",
                    -DensityUtil.dpToPx(5), DensityUtil.dpToPx(195))).setDuration(2000);
        }
        // The animation starts during construction and repeats without end; nothing in this class
        // cancels it.
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lineAnimator.start();

        View rightView = new View(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp2.weight = 1;
        rightView.setLayoutParams(lp2);
        rightView.setBackgroundColor(mashColor);
        // Added after the frame so the row reads left band, frame, right band.
        linearLayout.addView(rightView);

        View bottomView = new View(context);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp3.weight = 1;
        bottomView.setLayoutParams(lp3);
        bottomView.setBackgroundColor(mashColor);
        addView(bottomView);
    }
}
