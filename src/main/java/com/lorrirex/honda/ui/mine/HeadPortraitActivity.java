/*
 * Lets the user pick a new avatar image, crop it to a square JPEG and pass the cropped file to the
 * view model for upload. The title bar action opens a bottom popup whose menu starts either the
 * capture flow, which stores its output Uri in photoUri, or the storage flow. Every result comes
 * back through onActivityResult: request codes 1 and 2 both lead into cropImage, and code 69
 * carries the crop result, which is turned into a File and uploaded. picturesDir is set in
 * onCreate, and cropImage writes its output file there.
 */
package com.lorrirex.honda.ui.mine;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.config.AppCache;
import com.lorrirex.honda.databinding.ActivityHeadPortraitBinding;
import com.lorrirex.honda.ui.mine.viewmodel.HeadPortraitViewModel;
import com.lorrirex.honda.utils.CameraUtils;
import com.lorrirex.honda.widget.popup.ImageActionPopup;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * 头像页面
 */
public class HeadPortraitActivity extends BaseActivity<HeadPortraitViewModel, ActivityHeadPortraitBinding> {

    /**
     * Output Uri handed over by the capture callback and read when request code 1 returns; if it
     * is still null at that point, the result is ignored and nothing is cropped.
     */
    private Uri photoUri;
    private String picturesDir;
    private ImageActionPopup popupWindow;

    @Override
    public HeadPortraitViewModel createViewModel() {
        return getHeadPortraitViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cropped images are written under this folder, and cropImage creates it when it is
        // missing.
        picturesDir = AppCache.storageDir + "/pictures";
        bindAvatarClick();
    }

    private void bindAvatarClick() {
        // 点击标题栏按钮弹出选择菜单
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    private void showPopup() {
        // A new popup is built on every click, and the field keeps only the latest one so the
        // shared menu listener can dismiss it.
        popupWindow = new ImageActionPopup(this, menuClickListener);
        //设置layout在PopupWindow中显示的位置
        popupWindow.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * One listener serves every popup instance. It dismisses the popup before acting, so cancel
     * and unknown ids do nothing beyond closing the menu.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            int id = v.getId();
            switch (id) {
                case R.id.tv_take_photo:
                    CameraUtils.checkCapturePermissions(HeadPortraitActivity.this, new CameraUtils.PhotoCallback() {
                        @Override
                        public void onPhotoReady(Uri uri) {
                            // 保存拍照输出的Uri
                            photoUri = uri;
                        }
                    });
                    break;
                case R.id.tv_take_image:
                    // 从相册中选择
                    CameraUtils.checkStoragePermissions(HeadPortraitActivity.this);
                    break;
                case R.id.tv_cancle:
                    //取消
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts the crop screen for the given source image with a 1:1 ratio and at most 800x800
     * output, saved as JPEG. Each call writes to a new file named after
     * System.currentTimeMillis(), so earlier crops are never overwritten.
     */
    public void cropImage(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        // 修改标题
        options.setToolbarTitle("裁剪头像");
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // 设置各标签页允许的手势
        options.setAllowedGestures(1, 2, 3);
        options.setHideBottomControls(true);
        //设置裁剪输出的图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);

        int width = 800;   //裁剪图片宽度
        int height = 800;  //裁剪图片高度
        // mkdirs also creates missing parent folders, and its return value is not checked before
        // the destination Uri is built.
        if (!new File(picturesDir).exists()) {
            new File(picturesDir).mkdirs();
        }
        Uri destinationUri = Uri.fromFile(new File(picturesDir, System.currentTimeMillis() + ".jpg"));

        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)//设置宽高比为1：1
                .withMaxResultSize(width, height)//设置输出图片的最大宽高
                .withOptions(options)
                .start(HeadPortraitActivity.this);
    }

    /**
     * Any result other than RESULT_OK is dropped, so backing out of the camera, picker or crop
     * screen leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraUtils.REQUEST_IMAGE_CAPTURE:
                    if (photoUri != null) {
                        cropImage(photoUri);
                    }
                    break;
                case CameraUtils.REQUEST_ALBUM:
                    if (data != null) {
                        // Only the first element of the list taken from data is cropped, and data
                        // must be non-null to get here.
                        cropImage(com.zhihu.matisse.Matisse.obtainResult(data).get(0));
                    }
                    break;
                case UCrop.REQUEST_CROP:  //裁剪返回标识
                    if (data == null) {
                        return;
                    }

                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        File file = null;

                        // Two Uri schemes are handled: a content: Uri is resolved through the
                        // media store DATA column, and a file: Uri is converted through
                        // java.net.URI. For any other scheme, file stays null when it is passed to
                        // uploadAvatar.
                        if (resultUri.toString().startsWith("content:")) {
                            file = getFileFromContentUri(resultUri);
                        }
                        if (resultUri.toString().startsWith("file:")) {
                            try {
                                file = new File(new URI(resultUri.toString()));
                            } catch (URISyntaxException e) {
                                // If the string cannot be parsed as a URI, the stack trace is
                                // printed and file stays null.
                                e.printStackTrace();
                            }
                        }

                        viewModel.uploadAvatar(file);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * createViewModel delegates here, so the viewModel field holds the object returned by the base
     * class cast to HeadPortraitViewModel; the cast in the crop branch depends on this.
     */
    public HeadPortraitViewModel getHeadPortraitViewModel() {

        return super.createViewModel();

    }

    /**
     * Queries only the DATA column, reads the first row and closes the cursor before building the
     * File from the stored path.
     */
    private File getFileFromContentUri(Uri contentUri) {

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();
        String filePath = cursor.getString(column_index);
        cursor.close();

        return new File(filePath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_portrait;
    }
}
