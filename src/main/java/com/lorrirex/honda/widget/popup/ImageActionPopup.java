/*
 * An action sheet with choose-image, take-photo and cancel entries. All three share one click
 * listener supplied by the caller, which must tell them apart by view id. None of the entries
 * dismisses the popup by itself.
 */
package com.lorrirex.honda.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;

public class ImageActionPopup extends BasePopup {

    private TextView cancelView;
    private TextView takeImageView;
    private TextView takePhotoView;

    public ImageActionPopup(Context context, View.OnClickListener listener) {
        super(context, listener);
        // Runs after the base constructor has built the content and wired the clicks.
        setAnimationStyle(R.style.popup_anim);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.view_actionsheet_image, null);
    }

    /**
     * The base constructor calls this after contentView is assigned, so the lookups find the
     * inflated children.
     */
    @Override
    public void bindClickListener(View.OnClickListener listener) {
        takeImageView = (TextView) contentView.findViewById(R.id.tv_take_image);
        takePhotoView = (TextView) contentView.findViewById(R.id.tv_take_photo);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancle);

        takeImageView.setOnClickListener(listener);
        takePhotoView.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);
    }
}
