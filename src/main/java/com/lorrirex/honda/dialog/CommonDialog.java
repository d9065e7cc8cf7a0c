/*
 * Builds configurable dialogs from a chain of Builder setters that choose the content view, size,
 * gravity, dimming, cancel behaviour, animation and theme. Those setters can also fill in child
 * views of the content before create(). create() copies the Builder's settings into a
 * CommonDialog, and onCreate applies them to the window when the dialog is first created. Sizes
 * are held in pixels, where 0 means "use the default" and -1 marks an unset theme or animation.
 */
package com.lorrirex.honda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;

public class CommonDialog extends Dialog {
    /**
     * These fields are taken from the Builder at construction and read only in onCreate, so
     * Builder changes made after create() do not reach this dialog.
     */
    private float dimAmount;
    private int height;
    private int width;
    private Context context;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private int animations;
    private int gravity;
    private View contentView;

    /**
     * Used when no theme was chosen, so the platform's default dialog theme applies.
     */
    private CommonDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.dimAmount = builder.dimAmount;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
        this.animations = builder.animations;
        this.gravity = builder.gravity;
    }

    /**
     * Copies the same settings as the one-argument constructor, but passes themeResId to Dialog so
     * that style wraps the window.
     */
    private CommonDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.dimAmount = builder.dimAmount;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
        this.animations = builder.animations;
        this.gravity = builder.gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = gravity;
        // 0 means no size was set. Height then wraps the content and width fills the parent. For
        // example, setHeight(600) gives 600 px, and with no width call the window spans
        // MATCH_PARENT.
        if (height == 0) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = height;
        }
        if (width == 0) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        // The default 0 leaves the area behind the dialog undimmed, while 1 would make it fully
        // dark.
        layoutParams.dimAmount = dimAmount;
        dialogWindow.setAttributes(layoutParams);
        // -1 is the Builder's "not set" marker. Any other value is a style resource used as the
        // window's enter and exit animations.
        if (animations != -1) {
            dialogWindow.setWindowAnimations(animations);
        }

    }

    public static final class Builder<T extends BaseAdapter> {
        private Context context;
        private View contentView;
        /**
         * By default there is no dimming, the back key can cancel, outside touches do not, content
         * is centred, and width and height are 0 so onCreate picks its defaults.
         */
        private float dimAmount = 0f;
        private int height;
        private int width;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside;
        private int themeResId = -1;
        private int animations = -1;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates without a parent, so the root's layout_ attributes have no parent to apply to.
         * A content view must be set before any setView* call, because those calls look up
         * children in it.
         */
        public Builder setContentLayout(int resView) {
            contentView = LayoutInflater.from(this.context).inflate(resView, null);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Converts through DensityUtils.dp2px, so the stored value is in pixels like setHeight's.
         */
        public Builder setHeightDp(float heightDp) {
            this.height = DensityUtils.dp2px(heightDp);
            return this;
        }

        public Builder setWidthDp(float widthDp) {
            this.width = DensityUtils.dp2px(widthDp);
            return this;
        }

        /**
         * getDimensionPixelOffset truncates the dimension to whole pixels.
         */
        public Builder setHeightRes(int res) {
            this.height = context.getResources().getDimensionPixelOffset(res);
            return this;
        }

        public Builder setWidthRes(int res) {
            this.width = context.getResources().getDimensionPixelOffset(res);
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * This and the other setView* helpers change the current contentView immediately. A later
         * setContentLayout or setContentView replaces the view they configured.
         */
        public Builder setViewClickListener(int viewId, View.OnClickListener clickListener) {
            this.contentView.findViewById(viewId).setOnClickListener(clickListener);
            return this;
        }

        public Builder setViewText(int viewId, String text) {
            ((TextView) this.contentView.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setViewEnabled(int view, boolean isEnable) {
            this.contentView.findViewById(view).setEnabled(isEnable);
            return this;
        }

        public Builder setViewVisibility(int viewId, int visibility) {
            this.contentView.findViewById(viewId).setVisibility(visibility);
            return this;
        }

        public Builder setViewImage(int viewId, Bitmap resId) {
            ((ImageView) this.contentView.findViewById(viewId)).setImageBitmap(resId);
            return this;
        }

        public Builder setViewGravity(int viewId, int gravity) {
            ((TextView) this.contentView.findViewById(viewId)).setGravity(gravity);
            return this;
        }

        public Builder setAnimations(int style) {
            this.animations = style;
            return this;
        }

        /**
         * Gives the RecyclerView a vertical LinearLayoutManager before attaching the adapter,
         * since a RecyclerView without a layout manager lays out no items.
         */
        public Builder setViewAdapter(int viewId, RecyclerView.Adapter adapter) {
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(viewId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            return this;
        }

        /**
         * Picks the constructor by themeResId: -1 builds with the default theme, and any other
         * value is passed on as the theme resource.
         */
        public CommonDialog create() {
            if (themeResId != -1) {
                return new CommonDialog(this, themeResId);
            } else {
                return new CommonDialog(this);
            }
        }
    }
}
