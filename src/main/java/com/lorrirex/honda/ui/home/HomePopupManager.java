/*
 * Runs the home screen's startup popups in a fixed order: the app update prompt, the
 * agreement-update dialog, the emergency-contact fill-in or confirm dialog, the security-code
 * prompt, and finally the home ad. Each step sends a request through the shared HomeViewModel, and
 * its success callback decides which later step to call. So the chain moves forward only through
 * callbacks and user clicks, and it stops wherever a request fails, because only onSuccess is
 * overridden. After every emergency-contact exit the same rule repeats: verified but no command
 * password leads to the security-code prompt, anything else leads to the ad. Dialog fields are
 * kept so a step does not stack a second copy of a dialog that is still showing, and so
 * dismissAllDialogs can close them.
 */
package com.lorrirex.honda.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorrirex.commonmodule.bus.CacheManager;
import com.lorrirex.commonmodule.bus.NetworkUtils;
import com.lorrirex.commonmodule.library.downloadlibrary.ApkFileUtils;
import com.lorrirex.commonmodule.library.downloadlibrary.DownloadManager;
import com.lorrirex.commonmodule.library.downloadlibrary.util.ApkInstaller;
import com.lorrirex.commonmodule.library.downloadlibrary.util.Md5Utils;
import com.lorrirex.honda.api.AdApi;
import com.lorrirex.honda.api.UpgradeApi;
import com.lorrirex.honda.api.VehicleApi;
import com.lorrirex.honda.dialog.AgreementUpdateDialog;
import com.lorrirex.honda.dialog.EmergencyConfirmDialog;
import com.lorrirex.honda.dialog.EmergencyFillInDialog;
import com.lorrirex.honda.dialog.HomeAdDialog;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.response.AppUpdateResponse;
import com.lorrirex.honda.model.response.BaseResponse;
import com.lorrirex.honda.model.response.CheckIntroduceResponse;
import com.lorrirex.honda.model.response.EmergencyContactResponse;
import com.lorrirex.honda.model.response.GetHomeAdResponse;
import com.lorrirex.honda.network.DialogObserver;
import com.lorrirex.honda.network.NoToastObserver;
import com.lorrirex.honda.ui.home.activity.SecurityCodeSettingActivity;
import com.lorrirex.honda.ui.home.viewmodel.HomeViewModel;
import com.lorrirex.honda.ui.mine.ModifyEmergencyContactActivity;
import com.lorrirex.honda.utils.FormatUtil;
import com.lorrirex.honda.utils.KeyboardUtils;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.StringUtils;
import com.lorrirex.honda.utils.ToastUtil;

import java.io.File;

/**
 * HomePopupManager
 * <p>
 * 首页弹窗流程管理类
 * <p>
 * 管理的弹窗流程（顺序）:
 * 1. 协议更新 (AgreementUpdateDialog) — loadIntroduceStatus()
 * 2. 紧急联系人弹窗:
 *    - showEmergencyFillIn   — 联系人为空，填写
 *    - showEmergencyConfirm  — 联系人未确认，确认/修改
 * 3. 安全码设置 (TansDialog) — showSecurityCodeDialog()
 * 4. 首页广告 (HomeAdDialog) — showHomeAd()
 */
public class HomePopupManager {
    /**
     * Used as the context for every dialog, intent and file check below.
     */
    private Activity activity;
    private HomeFragment homeFragment; // for startActivityForResult
    /**
     * Shared by every step: it sends all requests, holds the appUpdate value read by the update
     * dialog and the APK checks, and starts activities.
     */
    private HomeViewModel viewModel;

    // Dialog holders
    private AgreementUpdateDialog agreementUpdateDialog;
    private HomeAdDialog homeAdDialog;
    private EmergencyFillInDialog emergencyFillInDialog;
    private EmergencyConfirmDialog emergencyConfirmDialog;
    /**
     * Holds the dialog returned by the builder's show(), so a repeated chain run finds it showing
     * and does not open a second security-code prompt.
     */
    private TansDialog securityCodeDialog;

    // State
    public boolean checkIntroduce = false;
    /**
     * md5 of the last ad this instance displayed. It starts null, so the first ad always passes
     * the check in showAdDialog; after that the same ad is skipped when the chain reruns.
     */
    private String lastAdMd5;

    /**
     * Only stores references. No request runs until refresh, onPageShown or another public method
     * is called.
     */
    public HomePopupManager(Activity activity, HomeFragment homeFragment, HomeViewModel viewModel) {
        this.activity = activity;
        this.homeFragment = homeFragment;
        this.viewModel = viewModel;
    }

    // ==================== Public API ====================

    public void refresh() {
        // Restarts the chain from the beginning. The agreement, contact and security dialogs each
        // check isShowing first, so a rerun does not duplicate them.
        showStartupDialogs();
    }

    public void onPageShown() {
        showStartupDialogs();
    }

    /**
     * Experience mode skips every popup. checkIntroduce starts false, so the chain normally begins
     * with the update check. Here only the update dialog's back button and the mobile-data cancel
     * button move on to loadIntroduceStatus. When checkIntroduce has been set to true, the update
     * check is skipped and the agreement step runs at once.
     */
    private void showStartupDialogs() {
        if (LoginHelper.isExperienceMode()) return;
        if (checkIntroduce) {
            loadIntroduceStatus();
        } else {
            fetchAppUpdate();
        }
    }

    /**
     * 获取应用更新信息
     */
    public void fetchAppUpdate() {
        // Posts the response on success, or null on error, so appUpdate always receives a value.
        // The methods below read appUpdate.getValue().getRows() directly, so they need a non-null
        // value with rows.
        viewModel.request(UpgradeApi.getUpgradeParams(),
                new NoToastObserver<AppUpdateResponse>() {
                    @Override
                    protected void onSuccess(AppUpdateResponse response) {
                        viewModel.appUpdate.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the null is posted.
                        super.onError(e);
                        viewModel.appUpdate.setValue(null);
                    }
                });
    }

    /**
     * 显示更新提示对话框
     */
    public void showUpdateDialog() {
        // All dialog text comes from the current appUpdate value; this method must only be called
        // while that value and its rows are non-null.
        String remark = viewModel.appUpdate.getValue().getRows().getRemark();
        String detail = viewModel.appUpdate.getValue().getRows().getDetail();
        String version = viewModel.appUpdate.getValue().getRows().getVersion();
        String fileSize = viewModel.appUpdate.getValue().getRows().getFileSize();
        // An autoFlag of "1" marks a forced update. The back button gets null text, cancelling is
        // turned off, and only the download/install button remains.
        boolean mustUpdate = "1".equals(viewModel.appUpdate.getValue().getAutoFlag());

        TansDialog.Builder builder = new TansDialog.Builder(activity);
        // The label follows the file state. A file whose md5 matches the server's md5 gives "安装".
        // A file that exists but does not match gives "继续下载". No file gives "立即下载". The verified
        // check comes first because a complete file also counts as downloaded.
        String status = isApkVerified() ? "安装" : (isApkDownloaded() ? "继续下载" : "立即下载");
        // Closing with "返回" continues the chain at the agreement step. A forced update has no such
        // button, so the chain cannot go on from this dialog.
        builder.setPositiveText(mustUpdate ? null : "返回")
                .setCancelable(!mustUpdate)
                .setTitle(remark + FormatUtil.joinCharsWithDots(version) + "\n" + FormatUtil.formatMegabytes(fileSize) + "MB")
                .setMessage(detail)
                .setNegativeText(status)
                .setCanceledOnTouchOutside(false)
                .setPositiveCallback(() -> loadIntroduceStatus())
                .setNegativeCallback(new TansDialog.ButtonCallback() {
                    @Override
                    public void onClick() {
                        // The md5 is checked again at click time, because the file state may have
                        // changed since the label was chosen.
                        if (isApkVerified()) {
                            // Uses the same user-id and version path that isApkVerified just
                            // hashed.
                            String apkFilePath = ApkFileUtils.getApkFile(LoginHelper.isLoggedIn() ? LoginHelper.getUserId() : "0", version).getPath();
                            ApkInstaller.install(activity, apkFilePath);
                        } else {
                            confirmMobileDownload();
                        }
                    }
                })
                .show();
    }

    /**
     * 开始下载 APK
     */
    public void downloadApk() {
        // "0" is the owner id passed to the download when no user is logged in.
        String userId = "0";
        if (LoginHelper.isLoggedIn()) userId = LoginHelper.getUserId();
        // Without rows in the update value, a toast reports bad server data and nothing is
        // downloaded.
        if (viewModel.appUpdate != null && viewModel.appUpdate.getValue().getRows() != null) {
            // Passes the file URL, owner id, version and expected md5. The version and md5 are the
            // same values that isApkDownloaded and isApkVerified read back.
            DownloadManager.startDownload(activity,
                    viewModel.appUpdate.getValue().getRows().getFilePath(),
                    userId,
                    viewModel.appUpdate.getValue().getRows().getVersion(),
                    viewModel.appUpdate.getValue().getRows().getMD5());
        } else {
            ToastUtil.showToast("服务器apk更新数据错误");
        }
    }

    /**
     * 非WIFI 网络则弹出提示框
     */
    public void confirmMobileDownload() {
        // Only a connection that is not Wi-Fi asks for confirmation; on Wi-Fi the download starts
        // at once. Choosing "取消" resumes the chain at the agreement step, the same as the update
        // dialog's back button.
        if (!NetworkUtils.isWifiConnected(activity)) {
            new TansDialog.Builder(activity)
                    .setTitle("下载提醒")
                    .setMessage("您正在使用移动网络数据，是否继续下载？")
                    .setPositiveText("取消")
                    .setNegativeText("继续下载")
                    .setCanceledOnTouchOutside(false)
                    .setPositiveCallback(() -> loadIntroduceStatus())
                    .setNegativeCallback(new TansDialog.ButtonCallback() {
                        @Override
                        public void onClick() {
                            downloadApk();
                        }
                    })
                    .show();
        } else {
            downloadApk();
        }
    }

    /**
     * 判断 apk 文件是否已下载
     */
    public boolean isApkDownloaded() {
        // Checks only that the file exists, so a partial file counts as downloaded.
        File file = ApkFileUtils.getApkFile(LoginHelper.isLoggedIn() ? LoginHelper.getUserId() : "0", viewModel.appUpdate.getValue().getRows().getVersion());
        return file != null && file.exists();
    }

    /**
     * 判断 apk 文件是否验证通过(是最新版)
     */
    private boolean isApkVerified() {
        // Verified only when the file's md5 equals the server's md5. A null file hash counts as
        // not verified.
        File file = ApkFileUtils.getApkFile(LoginHelper.isLoggedIn() ? LoginHelper.getUserId() : "0", viewModel.appUpdate.getValue().getRows().getVersion());
        String md5 = viewModel.appUpdate.getValue().getRows().getMD5();
        String fileMd5 = Md5Utils.getFileMd5(file);
        return fileMd5 != null && fileMd5.equals(md5);
    }

    // ==================== Chain Entry ====================

    /**
     * 弹窗流程入口: 查询协议更新状态
     */
    public void loadIntroduceStatus() {
        // If the agreement changed, only the agreement dialog shows, and its buttons continue the
        // chain. Otherwise a user with a bound vehicle goes to the emergency-contact check. An
        // unbound user who is verified but has no command password gets the security-code prompt.
        // Everyone else goes straight to the ad. Only onSuccess is overridden, so a failed request
        // ends the chain here.
        viewModel.request(VehicleApi.checkIntroduceParams(), new NoToastObserver<CheckIntroduceResponse>() {
            @Override
            protected void onSuccess(CheckIntroduceResponse response) {
                if (response.bupdate) {
                    showAgreementUpdate(response);
                } else {
                    if (LoginHelper.isBindVehicle()) {
                        checkEmergencyContact();
                        return;
                    }
                    if (LoginHelper.isVerified() && !LoginHelper.isCmdPswSet()) {
                        showSecurityCodeDialog();
                        return;
                    }
                    showHomeAd();
                }
            }
        });
    }

    // ==================== Step 1: 协议更新 ====================

    private void showAgreementUpdate(CheckIntroduceResponse response) {
        // A dialog that is still showing is kept rather than replaced.
        if (agreementUpdateDialog != null && agreementUpdateDialog.isShowing()) return;
        agreementUpdateDialog = new AgreementUpdateDialog(activity, response);
        agreementUpdateDialog.setListener(new AgreementUpdateDialog.AgreementListener() {
            @Override
            public void onAgree() {
                // The agree request is sent without waiting for its reply. The chain goes on at
                // once with the same branching as loadIntroduceStatus.
                confirmAgreement();
                if (LoginHelper.isBindVehicle()) {
                    checkEmergencyContact();
                } else {
                    if (LoginHelper.isVerified() && !LoginHelper.isCmdPswSet()) {
                        showSecurityCodeDialog();
                        return;
                    }
                    showHomeAd();
                }
            }

            @Override
            public void onDisagree() {
                // Declining ends the chain; nothing in this class continues after it.
                viewModel.rejectAgreement();
            }
        });
        agreementUpdateDialog.show();
    }

    private void confirmAgreement() {
        // The success callback is empty: nothing waits on this request or uses its result.
        viewModel.request(VehicleApi.agreeIntroduceParams(),
                new NoToastObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                    }
                });
    }

    // ==================== Step 2: 紧急联系人 ====================

    private void checkEmergencyContact() {
        // Missing rows, or an empty name or phone, lead to the fill-in dialog. A name and phone
        // with is_sure other than "1" lead to the confirm dialog. A confirmed contact leads to the
        // security-code prompt if the user is verified without a command password, and otherwise
        // to the ad. Example: name and tel both set with is_sure "0" shows the confirm dialog.
        viewModel.request(VehicleApi.getContactParams(),
                new NoToastObserver<EmergencyContactResponse>() {
                    @Override
                    protected void onSuccess(EmergencyContactResponse response) {
                        if (response != null && response.getRows() != null) {
                            String iceName = response.getRows().getIce_name();
                            String iceTel = response.getRows().getIce_tel();
                            if (!TextUtils.isEmpty(iceName) && !TextUtils.isEmpty(iceTel)) {
                                if (!"1".equals(response.getRows().getIs_sure())) {
                                    showEmergencyConfirm(response);
                                    return;
                                } else {
                                    if (LoginHelper.isVerified() && !LoginHelper.isCmdPswSet()) {
                                        showSecurityCodeDialog();
                                        return;
                                    }
                                    showHomeAd();
                                }
                            } else {
                                showEmergencyFillIn();
                            }
                        } else {
                            showEmergencyFillIn();
                        }
                    }
                });
    }

    private void showEmergencyFillIn() {
        // A showing fill-in dialog is kept rather than replaced.
        if (emergencyFillInDialog != null && emergencyFillInDialog.isShowing()) return;
        emergencyFillInDialog = new EmergencyFillInDialog(activity, new EmergencyFillInDialog.EmergencyFillInListener() {
            @Override
            public void onSubmit(String name, String phone) {
                // The dialog is not closed here. submitEmergencyContact closes it only when its
                // request succeeds, so it stays open if the save fails.
                submitEmergencyContact(name, phone);
            }
        });
        emergencyFillInDialog.show();
    }

    private void showEmergencyConfirm(EmergencyContactResponse response) {
        if (emergencyConfirmDialog != null && emergencyConfirmDialog.isShowing()) return;
        // Captured before masking, so onConfirm submits the unmasked name and phone.
        String name = response.getRows().getIce_name();
        String iceTel = response.getRows().getIce_tel();
        emergencyConfirmDialog = new EmergencyConfirmDialog(activity, new EmergencyConfirmDialog.EmergencyConfirmListener() {
            @Override
            public void onConfirm() {
                submitEmergencyContact(name, iceTel);
            }

            @Override
            public void onModify() {
                // Leaves the chain and opens the edit screen with request code 264 on the
                // fragment. The chain resumes only when continueStartupFlow is called.
                emergencyConfirmDialog.dismiss();
                Intent intent = new Intent(activity, ModifyEmergencyContactActivity.class);
                homeFragment.startActivityForResult(intent, 264);
            }
        });
        if (!TextUtils.isEmpty(name)) {
            // maskRange gets the range 1 to the name's length, which covers every character after
            // the first.
            emergencyConfirmDialog.setName(StringUtils.maskRange(1, name.length(), name));
        }
        // The phone is masked over 3 to 8 only when it has at least 11 characters. A shorter
        // number is never set on the dialog.
        if (!TextUtils.isEmpty(iceTel) && iceTel.length() >= 11) {
            emergencyConfirmDialog.setPhone(StringUtils.maskRange(3, 8, iceTel));
        }
        emergencyConfirmDialog.show();
    }

    private void submitEmergencyContact(final String name, String phone) {
        // On success both contact dialogs are dismissed, whichever one was open. The keyboard is
        // hidden only when the fill-in dialog exists, since that dialog takes text input.
        viewModel.request(VehicleApi.updateContactParams(name, phone, ""),
                new DialogObserver<EmergencyContactResponse>() {
                    @Override
                    protected void onSuccess(EmergencyContactResponse response) {
                        if (emergencyConfirmDialog != null) {
                            emergencyConfirmDialog.dismiss();
                        }
                        if (emergencyFillInDialog != null) {
                            emergencyFillInDialog.dismiss();
                            KeyboardUtils.hideSoftInput(activity);
                        }
                        if (LoginHelper.isVerified() && !LoginHelper.isCmdPswSet()) {
                            showSecurityCodeDialog();
                            return;
                        }
                        showHomeAd();
                    }
                });
    }

    // ==================== Step 3: 安全码 ====================

    private void showSecurityCodeDialog() {
        // A showing security-code dialog is kept rather than replaced.
        if (securityCodeDialog != null && securityCodeDialog.isShowing()) return;
        // Cannot be cancelled by back or by touching outside. When the user closes it, the dismiss
        // listener continues to the ad step; dismissAllDialogs clears the listener first.
        securityCodeDialog = new TansDialog.Builder(activity)
                .setTitle("设置安全码")
                .setMessage("因涉及到远程控制车辆等功能，请设置安全码以保障您的爱车安全。")
                .setPositiveText("立即设置")
                .setPositiveCallback(() -> viewModel.startActivity(SecurityCodeSettingActivity.class))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showHomeAd();
                    }
                })
                .show();
    }

    // ==================== Step 4: 首页广告 ====================

    private void showHomeAd() {
        // Stops when the ad has no address, or when the cached GetHomeAdResponse has the same md5
        // as the new one. Otherwise the address goes to Glide, and the Drawable passed to the SimpleTarget
        // callback goes to showAdDialog together with the response.
        viewModel.request(AdApi.getHomeAdParams(), new NoToastObserver<GetHomeAdResponse>() {
            @Override
            protected void onSuccess(final GetHomeAdResponse response) {
                if (response != null && response.rows != null) {
                    if (TextUtils.isEmpty(response.rows.adInfoAddr)) return;
                    GetHomeAdResponse cache = CacheManager.getInstance().getBean(GetHomeAdResponse.class);
                    // The cache is only read here and never written by this class. A matching md5
                    // means this ad is not shown again.
                    if (cache.rows != null && cache.rows.md5.equals(response.rows.md5)) return;
                    Glide.with((Activity) activity)
                            .load(response.rows.adInfoAddr)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource,
                                        @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                    showAdDialog(resource, response);
                                }
                            });
                }
            }
        });
    }

    private void showAdDialog(@NonNull Drawable resource, final GetHomeAdResponse response) {
        // A second guard that holds for this instance: an ad whose md5 equals the last one
        // displayed is skipped even when the cache check passed. lastAdMd5 is set before show, so
        // any later callback with the same md5 also stops here.
        if (!TextUtils.isEmpty(lastAdMd5) && lastAdMd5.equals(response.rows.md5)) {
            return;
        }
        lastAdMd5 = response.rows.md5;
        homeAdDialog = new HomeAdDialog(activity, viewModel, response, resource);
        homeAdDialog.show();
    }

    // ==================== Controls ====================

    public void continueStartupFlow() {
        // Re-entry point for callers outside this class. It closes the confirm dialog if present,
        // then applies the same security-code-or-ad rule as the other contact exits.
        if (emergencyConfirmDialog != null) emergencyConfirmDialog.dismiss();
        if (LoginHelper.isVerified() && !LoginHelper.isCmdPswSet()) {
            showSecurityCodeDialog();
            return;
        }
        showHomeAd();
    }

    public void dismissAllDialogs() {
        // Dismisses the agreement, ad, both contact and security-code dialogs whether or not they
        // are showing. The security-code dialog's dismiss listener is cleared first so closing it
        // here does not move on to the ad step.
        if (agreementUpdateDialog != null) agreementUpdateDialog.dismiss();
        if (homeAdDialog != null) homeAdDialog.dismiss();
        if (emergencyFillInDialog != null) emergencyFillInDialog.dismiss();
        if (emergencyConfirmDialog != null) emergencyConfirmDialog.dismiss();
        if (securityCodeDialog != null) {
            securityCodeDialog.setOnDismissListener(null);
            securityCodeDialog.dismiss();
        }
    }
}
