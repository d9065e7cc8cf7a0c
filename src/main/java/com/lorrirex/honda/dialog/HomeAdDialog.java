/*
 * Shows a full-width home advertisement image and, when the ad is tapped, opens its web page in
 * BaseWebViewActivity. The page link comes from the ad response if present; otherwise it is
 * requested through the view model and built from the returned base URL plus the ad id. Before the
 * page opens, the ad response is stored in CacheManager, and the dialog cancels itself once the
 * activity is launched.
 */
package com.lorrirex.honda.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.honda.R;
import com.lorrirex.honda.api.H5LinkApi;
import com.lorrirex.honda.base.BaseViewModel;
import com.lorrirex.honda.databinding.DialogHomeAdBinding;
import com.lorrirex.honda.model.response.GetHomeAdResponse;
import com.lorrirex.honda.model.response.GetLinkResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.webview.BaseWebViewActivity;

public class HomeAdDialog extends AppCompatDialog {
    private GetHomeAdResponse adResponse;
    private BaseViewModel viewModel;


    public HomeAdDialog(Context context, BaseViewModel viewModel, GetHomeAdResponse adResponse, Drawable drawable) {
        super(context, R.style.TransparentBackgroundDialogStyle);
        this.viewModel = viewModel;
        this.adResponse = adResponse;

        // The window spans the full width with no decor padding, and its height wraps the image.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.setCanceledOnTouchOutside(false);

        DialogHomeAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_home_ad, null, false);
        this.setContentView(adBinding.getRoot());
        // Hands this dialog to the binding as one of its layout variables, so the layout can refer
        // to its public methods.
        adBinding.setVariable(9, this);

        // The caller supplies an already loaded drawable; Glide only rounds its corners with a 50
        // px radius and shows it.
        Glide.with(context).load(drawable).apply(RequestOptions.bitmapTransform(new RoundedCorners(50))).into(adBinding.adImage);
    }

    public void close() {
        this.cancel();
    }

    /**
     * There are three cases. With no ad data, the dialog just closes. With a blank link, the page
     * URL is requested. Otherwise the stored link opens directly.
     */
    public void onAdClick() {
        if (adResponse == null || adResponse.rows == null)
            this.cancel();
        else if (TextUtils.isEmpty(adResponse.rows.link)) {
            viewModel.request(H5LinkApi.getH5LinkParams("9"), new DialogObserver<GetLinkResponse>() {
                @Override
                protected void onSuccess(GetLinkResponse obj) {
                    // The first returned row gives the base URL, and the ad id is appended as a
                    // query, e.g. base B and id 7 give B + "?id=7". If no rows come back, nothing
                    // opens and the dialog stays.
                    if (obj != null && obj.getRows().size() > 0)
                        openLink(obj.getRows().get(0).getUrl() + "?id=" + adResponse.rows.adInfoId);
                }
            });
        } else
            openLink(adResponse.rows.link);
    }

    private void openLink(String url) {
        // Stores the ad response in the shared CacheManager before the activity starts.
        CacheManager.getInstance().putBean(adResponse);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseWebViewActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
        // Cancels only after startActivity, so the dialog closes once the page is launched.
        this.cancel();
    }
}
