/*
 * Renders an already laid-out View into a bitmap whose size and pixel format are chosen to fit
 * within a share of the heap still free. It can then save that bitmap as a JPEG and register it in
 * the MediaStore image table. captureView gets a BitmapSpec from calculateBitmapSize, draws the
 * view scaled down when the width shrank, and returns the bitmap. saveScreenshot writes
 * snapshot.jpg under AppCache.storageDir/screenshot, removing the old media row first. scaleFactor
 * sets what fraction of the free heap a capture may use.
 */
package com.lorrirex.honda.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.lorrirex.honda.config.AppCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotHelper {
    View view;
    float scaleFactor = 0.5f;
    public ScreenshotHelper(View view, float scaleFactor) {
        this.view = view;
        // Factors outside 0.1 to 0.9 fall back to 0.5, e.g. 0.05 and 1.0 both become 0.5.
        this.scaleFactor = scaleFactor > 0.9f || scaleFactor < 0.1f ? 0.5f : scaleFactor;
    }

    /**
     * 默认截取的Bitmap最大1/2占用Runtime Memory
     * @param view 执行了measure和layout后的视图
     */
    public ScreenshotHelper(View view) {
        this(view, 0.5f);
    }

    public Bitmap captureView(){
        BitmapSpec spec = calculateCaptureSize(view);
        if(spec == null) return null;
        // A zero view width or height gives a 0x0 spec, and createBitmap throws on it, so the view
        // must already be measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(spec.width, spec.height, spec.config);
        Canvas canvas = new Canvas(bitmap);

        // When the spec shrank the width, the canvas is scaled so the whole view lands in the
        // smaller bitmap; e.g. 1080 drawn into 720 uses scale 0.667.
        if(spec.width != spec.originalWidth){
            float scale = 1f*spec.width/spec.originalWidth;
            canvas.scale(scale, scale);
        }

        view.draw(canvas);
        return bitmap;
    }

    public Uri saveScreenshot(Context context, Bitmap bitmap){
        if(bitmap == null) return null;
        File folder = new File(AppCache.storageDir + "/screenshot");
        if(!folder.exists()) folder.mkdirs();

        // A fixed name means each save overwrites the previous screenshot file.
        File file = new File(folder, "snapshot"+".jpg");
        // The old media row for this path is deleted first so the insert below does not leave two
        // rows for one file.
        ScreenshotHelper.deleteMediaEntry(context, file);

        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            // JPEG at quality 50. A false return becomes an IOException, so the partial file is
            // deleted and null is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)) {
                throw new IOException("compress failed");
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            file = null;
        }

        // A media row is inserted only when the file was written and exists, with title snapshot
        // and an empty description.
        return file != null && file.exists() ? ScreenshotHelper.insertMediaEntry(context, file, "snapshot", "", bitmap.getWidth(), bitmap.getHeight()) : null;
    }

    static final int deleteMediaEntry(Context context, File f) {
        int rowsDeleted = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            // Rows are matched on the DATA column holding the absolute path; any error is
            // swallowed and counts as 0 rows deleted.
            rowsDeleted = resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?",
                    new String[] { f.getAbsolutePath() });
        } catch (Exception e) {
            // 删除失败时忽略
        }

        return rowsDeleted;
    }

    static final Uri insertMediaEntry(Context context, File f, String title,
                                      String description, int width, int height) {
        ContentValues v = new ContentValues();
        ContentResolver resolver = context.getContentResolver();

        // lastModified is in milliseconds, as DATE_TAKEN expects. DATE_ADDED and DATE_MODIFIED are
        // in seconds, hence the division; e.g. 1,500,000 ms becomes 1500.
        long dateTaken = f.lastModified();
        long dateModified = dateTaken / 1000;

        v.put(MediaStore.Images.Media.TITLE, title);
        v.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        v.put(MediaStore.Images.Media.DESCRIPTION, description);
        v.put(MediaStore.Images.Media.MIME_TYPE,
                "image/jpeg");
        v.put(MediaStore.Images.Media.WIDTH, width);
        v.put(MediaStore.Images.Media.HEIGHT, height);
        v.put(MediaStore.Images.Media.SIZE, f.length());
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        v.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        v.put(MediaStore.Images.Media.DATE_ADDED, dateModified);
        v.put(MediaStore.Images.Media.DATE_MODIFIED, dateModified);

        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);

        // Create a thumbnail
        Bitmap tiny = MediaStore.Images.Thumbnails.getThumbnail(resolver,
                ContentUris.parseId(uri), MediaStore.Images.Thumbnails.MINI_KIND, null);
        if (tiny != null) {
            tiny.recycle();
        }

        return uri;
    }

    /**
     * 截图位图的格式与尺寸
     */
    public static final class BitmapSpec {
        /**
         * width and height are the bitmap size to allocate, and the original pair is the view
         * size; captureView compares the widths to decide on scaling.
         */
        int width, height, originalWidth, originalHeight;
        Bitmap.Config config;

        BitmapSpec(Bitmap.Config config, int width, int height, int originW, int originH) {
            this.config = config;
            this.width = width;
            this.height = height;
            this.originalWidth = originW;
            this.originalHeight = originH;
        }
    }

    /**
     * 按视图的宽高计算截图位图规格
     *
     * @param view 视图
     * @return BitmapSpec
     */
    BitmapSpec calculateCaptureSize(View view) {
        return calculateBitmapSize(view.getWidth(), view.getHeight());
    }

    BitmapSpec calculateBitmapSize(int width, int height) {
        // The budget is the heap the runtime may still grow into (maxMemory minus what is already
        // reserved), multiplied by scaleFactor.
        long runtimeMemoryMax = (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory());

        runtimeMemoryMax *= scaleFactor;

        int scaledWidth = width;
        int scaledHeight = height;
        while(true){
            // ARGB_8888 needs 4 bytes per pixel and RGB_565 needs 2. Since the second test is the
            // stricter one, full colour is chosen only when 4*w*h fits in a third of the budget;
            // otherwise RGB_565 is used if 2*w*h fits the whole budget. E.g. with a
            // 12,000,000-byte budget, 1080x1920 needs 8,294,400 bytes in ARGB_8888, which is over
            // 4,000,000, but 4,147,200 in RGB_565 fits, so the result is RGB_565 at full size.
            if(4*scaledWidth*scaledHeight > runtimeMemoryMax || 4*scaledWidth*scaledHeight > (runtimeMemoryMax/3)){
                if(2*scaledWidth*scaledHeight <= runtimeMemoryMax){
                    return new BitmapSpec(Bitmap.Config.RGB_565, scaledWidth, scaledHeight, width, height);
                }

                // A width divisible by 3 shrinks both sides to exactly 2/3 and the checks repeat,
                // e.g. 1080x1920 becomes 720x1280.
                if((scaledWidth % 3) == 0){
                    scaledWidth = scaledWidth*2/3;
                    scaledHeight = scaledHeight*2/3;
                    continue;
                }else {
                    // 宽度不能再按2/3缩小时，按剩余内存限制高度，宽度按同一比例缩小
                    int limitedHeight = (int) (runtimeMemoryMax/2/scaledWidth)/2*2;
                    // limitedHeight is the most 2-byte rows that fit the budget, rounded down to
                    // even. The width keeps the aspect ratio, computed in long to avoid overflow;
                    // e.g. a 2,000,000-byte budget on 1000x2000 gives 1000 rows and width 500.
                    scaledWidth = (int) ((long) scaledWidth*limitedHeight/scaledHeight);
                    scaledHeight = limitedHeight;
                    return new BitmapSpec(Bitmap.Config.RGB_565, scaledWidth, scaledHeight, width, height);
                }
            }else return new BitmapSpec(Bitmap.Config.ARGB_8888, scaledWidth, scaledHeight, width, height);
        }
    }
}
