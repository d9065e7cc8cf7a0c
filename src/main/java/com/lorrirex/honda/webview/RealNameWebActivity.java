/*
 * Real-name verification web screen whose back action, once the web view has no history left, asks
 * the server for the user's verification status before closing. An approved status closes the
 * page. Any other status, or one that fails to parse, opens a confirmation dialog whose positive
 * button closes it. isRequesting keeps a single status request in flight and is cleared on
 * success, failure and error.
 */
package com.lorrirex.honda.webview;

import com.google.gson.JsonObject;
import com.lorrirex.honda.api.OwnerInfoApi;
import com.lorrirex.honda.databinding.BaseWebViewBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.response.VerifyStatusResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.utils.ClickUtils;
import com.lorrirex.honda.utils.LoginHelper;

public class RealNameWebActivity extends BaseWebViewActivity<BaseWebViewViewModel, BaseWebViewBinding> {


    private boolean isRequesting = false;

    /**
     * Web history is used up first. The status check runs only when the web view can't go back,
     * and isFastClick filters out rapid repeat presses.
     */
    @Override
    public void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else if (!ClickUtils.isFastClick()) {
            //开始请求更新用户状态
            checkVerifyStatusBeforeClose();
        }
    }

    /**
     * 查询实名认证状态，已认证则关闭页面，否则提示确认关闭
     */
    public void checkVerifyStatusBeforeClose() {
        if (isRequesting) {
            return;
        }
        // Set before the request, so another back press while waiting returns at the check above.
        isRequesting = true;
        viewModel.request(OwnerInfoApi.getRemindInfoParams()
                , new DialogObserver<VerifyStatusResponse>() {
                    @Override
                    protected void onSuccess(VerifyStatusResponse response) {
                        isRequesting = false;
                        if (response != null && response.getRows() != null) {
                            try {
                                int verifyStatus = Integer.parseInt(response.getRows().getVerifyStatus());
                                // Stored before deciding, so LoginHelper holds the fresh status
                                // whether the page closes or the dialog appears.
                                LoginHelper.setVerifyStatus(verifyStatus);
                                if (verifyStatus != LoginHelper.VERIFY_APPROVED) {
                                    showCloseConfirmDialog();
                                } else {
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showCloseConfirmDialog();
                            }

                        }
                    }

                    @Override
                    protected void onFailure(VerifyStatusResponse response, JsonObject jsonObject) {
                        super.onFailure(response, jsonObject);
                        isRequesting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isRequesting = false;
                    }
                });
    }

    private void showCloseConfirmDialog() {
        new TansDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("关闭后需重新编辑认证信息，请确认。")
                .setPositiveText("确认关闭")
                .setNegativeText("继续编辑")
                .setPositiveCallback(new TansDialog.ButtonCallback() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .show();
    }
}
