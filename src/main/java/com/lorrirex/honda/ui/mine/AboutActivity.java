/*
 * Shows the app name and version, asks the view model to check for an update, and drives the
 * update button from the result. When an update result with rows arrives, the button is enabled
 * either because the APK for that version is already on disk, or because the server version parsed
 * as an integer is higher than the installed version code. Each change of expanded either installs
 * a downloaded APK whose MD5 matches the server's, or shows the update dialog. The dialog's
 * download button leads through a mobile-data check to DownloadManager. Download status events
 * from LiveEventBus keep the button state current while the download runs.
 */
package com.lorrirex.honda.ui.mine;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lorrirex.commonmodule.bus.FileUtils;
import com.lorrirex.commonmodule.bus.LiveEventBus;
import com.lorrirex.commonmodule.bus.NetworkUtils;
import com.lorrirex.commonmodule.library.downloadlibrary.ApkFileUtils;
import com.lorrirex.commonmodule.library.downloadlibrary.DownloadManager;
import com.lorrirex.commonmodule.library.downloadlibrary.DownloadService;
import com.lorrirex.commonmodule.library.downloadlibrary.util.ApkInstaller;
import com.lorrirex.commonmodule.library.downloadlibrary.util.Md5Utils;
import com.lorrirex.honda.LanyouApp;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.AboutBinding;
import com.lorrirex.honda.dialog.TansDialog;
import com.lorrirex.honda.model.response.AppUpdateResponse;
import com.lorrirex.honda.model.response.ShareUrlResponse;
import com.lorrirex.honda.ui.mine.viewmodel.AboutViewModel;
import com.lorrirex.honda.utils.AppInfoHelper;
import com.lorrirex.honda.utils.FormatUtil;
import com.lorrirex.honda.utils.LoginHelper;
import com.lorrirex.honda.utils.ScreenshotUtils;
import com.lorrirex.honda.utils.ToastUtil;
import com.lorrirex.honda.utils.share.ShareBuilder;

import java.io.File;

public class AboutActivity extends BaseActivity<AboutViewModel, AboutBinding> {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        setVersionText();
        observeUpdate();
    }

    private void setVersionText() {
        // Builds the version text from the app name and version name, then calls checkUpdate,
        // whose result reaches the updateResult observer registered in observeUpdate.
        viewModel.version.set(AppInfoHelper.getInstance().getAppName(this) + "" + AppInfoHelper.getInstance().getVersionName(this));
        viewModel.checkUpdate();
    }

    public boolean isApkDownloaded() {
        // The APK is looked up by user id, with "0" when logged out, and by the server version.
        // This is the same rule that startDownload and isApkVerified use. Callers must only call
        // this once updateResult holds a response with non-null rows.
        File file = ApkFileUtils.getApkFile(LoginHelper.isLoggedIn() ? LoginHelper.getUserId() : "0", viewModel.updateResult.getValue().getRows().getVersion());
        return (file != null && file.exists());
    }
    /**
     * 开始下载
     */

    public void startDownload() {
        // The user id is "0" when nobody is logged in. This matches the key that isApkDownloaded
        // and isApkVerified pass to ApkFileUtils.getApkFile.
        String userId = "0";
        if (LoginHelper.isLoggedIn()) {
            userId = LoginHelper.getUserId();
        }
        // Only starts a download when the update response has rows, because the URL, version and
        // MD5 all come from them. Otherwise it shows a toast.
        if (viewModel.updateResult != null && viewModel.updateResult.getValue().getRows() != null) {
            DownloadManager.startDownload(
                    this,
                    viewModel.updateResult.getValue().getRows().getFilePath(),
                    userId,
                    viewModel.updateResult.getValue().getRows().getVersion(),
                    viewModel.updateResult.getValue().getRows().getMD5()
            );
        } else {
            ToastUtil.showToast("");
        }

    }

    private void observeUpdate() {
        viewModel.updateResult.observe(this, new Observer<AppUpdateResponse>() {
            @Override
            public void onChanged(@Nullable AppUpdateResponse appUpdateResponse) {
                // Ignores empty responses, so the button stays in whatever state it was in before.
                if (appUpdateResponse != null && appUpdateResponse.getRows() != null) {
                    String newVersion = appUpdateResponse.getRows().getVersion();
                    // An APK already on disk for this version enables the button at once, whatever
                    // the version comparison would say. The label then depends on whether its MD5
                    // matches.
                    if (isApkDownloaded()) {
                        viewModel.enabled.set(true);
                        if (isApkVerified()) {
                            viewModel.label.set("");
                        } else {
                            viewModel.label.set("");
                        }
                    } else {
                        try {
                            // The server version must parse as an integer version code. For
                            // example, "12" against an installed code of 11 enables the button and
                            // shows the new-version label. A value such as "1.2" throws
                            // NumberFormatException, which the catch swallows, so the button is
                            // left unchanged.
                            if (Integer.parseInt(newVersion) > AppInfoHelper.getInstance().getVersionCode(LanyouApp.getAppContext())) {
                                viewModel.enabled.set(true);
                                viewModel.label.set("有最新可用版本" + FormatUtil.joinCharsWithDots(newVersion));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Runs on every change of expanded. It installs when the local file verifies, and
        // otherwise opens the update dialog.
        viewModel.expanded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (isApkVerified()) {
                    final String apkPath = ApkFileUtils.getApkFile(LoginHelper.isLoggedIn() ? LoginHelper.getUserId() : "0", viewModel.updateResult.getValue().getRows().getVersion()).getPath();
                    String fileMd5
                            = viewModel.updateResult.getValue().getRows().getMD5();
                    // Hashes the file again at the resolved path just before installing. On a
                    // mismatch it deletes the file instead of installing it.
                    String azMd5 = Md5Utils.getFileMd5(new File(apkPath));
                    if (fileMd5 != null && fileMd5.equals(azMd5)) {
                        ApkInstaller.install(AboutActivity.this, apkPath);
                    } else {
                        FileUtils.deleteFile(apkPath);
                        Toast.makeText(AboutActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showUpdateDialog();
                }
            }
        });
        // Shares the current version text as the title, together with a screenshot of the whole
        // layout taken when the event fires.
        viewModel.shareEvent.observe(this, share -> {
            ShareUrlResponse shareData = new ShareUrlResponse();
            shareData.title = viewModel.version.get();
            shareData.bitmap = ScreenshotUtils.capture(binding.getRoot());
            new ShareBuilder().setShareData(this, shareData).share();
        });
        //下载状态监听
        LiveEventBus.getInstance().with(DownloadService.STATUS_KEY, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Every status first re-enables the button. Only STATUS_COMPLETE then disables it
                // again, so the button stays clickable while the download is starting, paused or
                // in progress.
                viewModel.enabled.set(true);
                if (integer == DownloadService.STATUS_COMPLETE) {
                    viewModel.label.set("");
                    viewModel.enabled.set(false);
                } else if (integer == DownloadService.STATUS_START) {
                    viewModel.label.set("");
                } else if (integer == DownloadService.STATUS_PAUSE) {
                    viewModel.label.set("");
                } else if (integer == DownloadService.STATUS_PROGRESS) {
                    viewModel.label.set("");
                }
            }
        });
    }

    /**
     * True only when the local file's MD5 equals the server's. A null hash from Md5Utils, for
     * example when the file is missing, gives false.
     */
    private boolean isApkVerified() {
        File file = ApkFileUtils.getApkFile(LoginHelper.isLoggedIn() ? LoginHelper.getUserId() : "0", viewModel.updateResult.getValue().getRows().getVersion());
        String azMd5 = viewModel.updateResult.getValue().getRows().getMD5();
        String fileMd5 = Md5Utils.getFileMd5(file);
        return (fileMd5 != null && fileMd5.equals(azMd5));
    }

    /**
     * 显示更新提示窗体
     */

    private void showUpdateDialog() {
        String title = viewModel.updateResult.getValue().getRows().getRemark();
        String content = viewModel.updateResult.getValue().getRows().getDetail();
        String versionName = viewModel.updateResult.getValue().getRows().getVersion();
        String fileSize = viewModel.updateResult.getValue().getRows().getFileSize();
        TansDialog.Builder builder = new TansDialog.Builder(this);
        // An autoFlag of "1" marks a forced update. The positive text is then null and the dialog
        // can't be cancelled, which leaves only the download button.
        boolean isForeUpdate = "1".equals(viewModel.updateResult.getValue().getAutoFlag());
        builder.setPositiveText(isForeUpdate ? null : "");
        String negaText = isApkDownloaded() ? "" : "";
        builder.setCancelable(!isForeUpdate);
        // The title joins the remark, the formatted version and, on a second line, the file size
        // from FormatUtil.formatMegabytes.
        builder.setTitle(title + FormatUtil.joinCharsWithDots(versionName) + "\n" + FormatUtil.formatMegabytes(fileSize) + "")
                .setMessage(content)
                .setNegativeText(negaText)
                .setCanceledOnTouchOutside(false)
                .setNegativeCallback(new TansDialog.ButtonCallback() {
                    @Override
                    public void onClick() {
                        // In this dialog the negative button is the download action. It goes
                        // through the network check rather than straight to startDownload.
                        checkNetworkAndDownload();
                    }
                })
                .show();
    }

    /**
     * 检测网络并下载
     */
    public void checkNetworkAndDownload() {
        // On mobile data the user must confirm first, and the confirm action sits on the negative
        // button. On any other connection the download starts at once.
        if (NetworkUtils.isMobileConnected(this)) {
            new TansDialog.Builder(this)
                    .setTitle("")
                    .setMessage("您正在使用移动网络数据，是否继续下载？")
                    .setPositiveText("")
                    .setNegativeText("")
                    .setCanceledOnTouchOutside(false)    //点击空白区域不取消Dialog
                    .setNegativeCallback(new TansDialog.ButtonCallback() {
                        @Override
                        public void onClick() {       //设置点击Negative按钮回调
                            startDownload();
                        }
                    })
                    .show();

        } else {
            startDownload();
        }
    }

    private void initBackButton() {
        // The title bar's left button closes the screen.
        binding.titleBar.setLeftClickListener(view -> finish());
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
