/*
 * Builds, entirely in code, an agreement prompt 300 dp wide with a title, a body whose listed
 * phrases become tappable links, and a row of two buttons. Tapping a link opens
 * BaseWebViewActivity with that phrase's URL under the "url" extra. Tapping either button cancels
 * the dialog first and then notifies the optional AgreementListener. Outside taps and the back key
 * do not close it, so a button tap is the way out.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.model.response.CheckIntroduceResponse;
import com.lorrirex.honda.webview.BaseWebViewActivity;

public class AgreementUpdateDialog extends AppCompatDialog {
    /**
     * Stays null until setListener is called; both button handlers check for null, so the dialog
     * still closes without a listener.
     */
    private AgreementListener listener;

    public AgreementUpdateDialog(Context context, CheckIntroduceResponse introduceResponse) {
        super(context, R.style.TansDialogStyle);
        setCanceledOnTouchOutside(false);
        LinearLayout container = new LinearLayout(getContext());
        // Only the width is fixed; the height wraps, so the length of the body text sets the
        // dialog's height.
        container.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tans_dialog));

        // The container is set as content before it is filled; later addView calls still appear
        // because this same container instance is the one displayed.
        setContentView(container);

        TextView title = new TextView(getContext());
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParam.topMargin = DensityUtils.dp2px(25);
        titleParam.bottomMargin = DensityUtils.dp2px(20);
        title.setLayoutParams(titleParam);
        title.setText(introduceResponse.title);
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        title.setTextColor(getContext().getResources().getColor(android.R.color.black));
        container.addView(title);

        SpannableStringBuilder content = new SpannableStringBuilder();
        // The builder starts as a copy of the whole body text, so offsets found in
        // introduceResponse.content are valid span positions in it.
        content.append(introduceResponse.content);
        for (CheckIntroduceResponse.ClickDetailsBean clickDetail : introduceResponse.clickDetails) {
            // indexOf searches from the start, so only the first occurrence of each phrase is
            // linked.
            int index = introduceResponse.content.indexOf(clickDetail.clickDetailsStr);
            // The span reaches one character past the phrase on each side. For a phrase of length
            // 4 found at index 10, it runs from 9 to 15 (end exclusive), covering characters 9
            // through 14.
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // The target URL is passed under the "url" extra, the same key
                    // HomeAdDialog.openLink uses for BaseWebViewActivity.
                    bundle.putString("url", clickDetail.clickDetailsUrl);
                    Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces ClickableSpan's default link style, drawing links in a fixed blue
                    // with no underline.
                    ds.setColor(Color.parseColor("#0183F0"));
                    ds.setUnderlineText(false);
                }
            }, index - 1, (index + 1) + clickDetail.clickDetailsStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView tvContent = new TextView(getContext());
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParam.bottomMargin = DensityUtils.dp2px(20);
        tvContent.setLayoutParams(contentParam);
        // LinkMovementMethod routes taps on the text to ClickableSpan.onClick; without it the
        // spans are drawn but cannot be tapped.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
        // A transparent highlight hides the colored background a tapped link would otherwise get.
        tvContent.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        // Adds 10 dp to each line on top of its normal height, since the multiplier is 1.
        tvContent.setLineSpacing((float) DensityUtils.dp2px(10), 1f);
        int contentPadding = DensityUtils.dp2px(20);
        tvContent.setPadding(contentPadding, 0, contentPadding, 0);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvContent.setTextColor(getContext().getResources().getColor(android.R.color.black));
        container.addView(tvContent);

        View split = new View(getContext());
        split.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f)));
        split.setBackgroundColor(Color.parseColor("#F0F1F2"));
        container.addView(split);

        LinearLayout operationParent = new LinearLayout(getContext());
        operationParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50)));
        container.addView(operationParent);

        TextView cancelBtn = new TextView(getContext());
        // Both buttons have weight 1 in the 50 dp row, so they split the width equally, with the
        // 0.5 × 14 dp divider between them.
        cancelBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        cancelBtn.setText("不同意");
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        cancelBtn.setTextColor(getContext().getResources().getColor(android.R.color.black));
        operationParent.addView(cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDisagree();
            }
        });

        View split2 = new View(getContext());
        LinearLayout.LayoutParams split2Param = new LinearLayout.LayoutParams(DensityUtils.dp2px(0.5f), DensityUtils.dp2px(14));
        split2Param.gravity = Gravity.CENTER_VERTICAL;
        split2.setLayoutParams(split2Param);
        split2.setBackgroundColor(Color.parseColor("#F0F1F2"));
        operationParent.addView(split2);

        TextView confirmBtn = new TextView(getContext());
        confirmBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        confirmBtn.setText("同意");
        confirmBtn.setGravity(Gravity.CENTER);
        confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        confirmBtn.setTextColor(getContext().getResources().getColor(R.color.color_00D863));
        operationParent.addView(confirmBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAgree();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Cancels before calling the listener, so the callback runs with the dialog already closing;
     * cancel also fires any cancel listener set on the dialog.
     */
    private void onDisagree() {
        cancel();
        if (listener != null) {
            listener.onDisagree();
        }
    }

    /**
     * Same order as onDisagree: close first, then notify.
     */
    private void onAgree() {
        cancel();
        if (listener != null) {
            listener.onAgree();
        }
    }

    /**
     * Returns this so the call can be chained, e.g. new AgreementUpdateDialog(ctx,
     * resp).setListener(l).show().
     */
    public AgreementUpdateDialog setListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }


    public interface AgreementListener {
        void onDisagree();

        void onAgree();
    }
}
