/*
 * A full-screen popup that offers picking from the phone, one capture entry chosen by media type,
 * and cancel, and reports the choice to a PictureChooseListener. The constructor inflates the
 * layout, then applyMediaType stores and shows or hides the two capture entries, then bindClicks
 * wires them. This order matters because bindClicks uses photographView and videoView. Each entry
 * dismisses the popup first, which restores host alpha through the dismiss listener, and then
 * calls the listener.
 */
package com.lorrirex.honda.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrirex.honda.R;

/**
 * 图片选择Popup
 *
 */
public class PicturePopup extends PopupWindow {

    /**
     * These two constants are compared against mediaType; any value other than VIDEO_TYPE shows
     * the photograph entry.
     */
    public static final String IMAGE_TYPE = "image/*";//图片类型
    public static final String VIDEO_TYPE = "video/*";//视频类型

    private Context context;
    private String mediaType;
    private PictureChooseListener listener;
    private TextView photographView;
    private TextView videoView;

    public PicturePopup(Context context, String mediaType, PictureChooseListener listener) {
        this.context = context;
        this.mediaType = mediaType;
        this.listener = listener;

        View conentView = LayoutInflater.from(context).inflate(R.layout.popup_choose_picture, null, false);
        applyMediaType(conentView, mediaType);
        bindClicks(conentView);
        setContentView(conentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the popup window covers the whole area of its
        // parent.
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
        setFocusable(false);
        setAnimationStyle(R.style.popup_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity; the cast requires the context to be an Activity.
                setWindowAlpha((Activity) context, 1f);
            }
        });
    }

    private void bindClicks(View conentView) {
        conentView.findViewById(R.id.tv_choose_from_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback receives the clicked view, so the listener can tell the entries
                // apart by id; it also receives the media type fixed at construction.
                listener.onPick(v, mediaType);
            }
        });
        photographView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPick(v, mediaType);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPick(v, mediaType);
            }
        });
        conentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel calls onCancel instead of onPick.
                listener.onCancel();
            }
        });
    }

    public void applyMediaType(View conentView, String mediaType) {
        photographView = (TextView) conentView.findViewById(R.id.tv_photograph);
        videoView = (TextView) conentView.findViewById(R.id.tv_video);
        // Calling equals on the constant means a null mediaType takes the else branch and shows
        // the photograph entry.
        if (VIDEO_TYPE.equals(mediaType)) {
            photographView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        } else {
            photographView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        }
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The host is dimmed after the window is shown, which is the reverse of BasePopup's order.
        setWindowAlpha((Activity) context, 0.5f);
    }

    // 此方法用于设置popwindow的背景的透明度
    public void setWindowAlpha(Activity context, float alpha) {
        // Same effect as in BasePopup: the host window's alpha changes, and FLAG_DIM_BEHIND is
        // added on every call.
        WindowManager.LayoutParams layoutParams = context.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(layoutParams);
    }

    /**
     * onPick fires for any of the three pick entries and onCancel only for the cancel entry;
     * dismissing the popup in any other way calls neither.
     */
    public interface PictureChooseListener {
        void onPick(View v, String mediaType);

        void onCancel();
    }

}
