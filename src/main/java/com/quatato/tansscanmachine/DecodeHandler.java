/*
 * Runs on the decode thread's looper and turns each MSG_DECODE frame into a ZBar scan. The bytes
 * are treated as a Y800 grayscale image of arg1 × arg2 pixels and cropped to a centred square. The
 * outcome goes back to resultHandler as MSG_DECODE_SUCCEEDED with the text, or as
 * MSG_DECODE_FAILED. MSG_QUIT stops the looper.
 */
package com.quatato.tansscanmachine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

final class DecodeHandler extends Handler {

    private final Handler resultHandler;
    private ImageScanner scanner = new ImageScanner();
    private int cropSize;

    DecodeHandler(Handler resultHandler, int cropSize) {
        this.resultHandler = resultHandler;
        this.cropSize = cropSize;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == CaptureHandler.MSG_DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == CaptureHandler.MSG_QUIT) {
            // Looper.quit discards any pending decode messages.
            Looper.myLooper().quit();
        }
    }

    /**
     * 解码
     */
    private void decode(byte[] data, int width, int height) {
        // 转换为zbar的图片对象
        Image barcode = new Image(width, height, "Y800");
        barcode.setData(data);

        // For a 1280×720 frame and a cropSize of 400, the crop starts at (440, 160) and covers
        // 400×400 pixels.
        barcode.setCrop((width - cropSize) / 2, (height - cropSize) / 2, cropSize, cropSize);

        // 开始解码
        int r = scanner.scanImage(barcode);

        String result = null;

        // If several symbols are found, only the last one's text is kept.
        if (r != 0) {
            SymbolSet symbols = scanner.getResults();
            for (Symbol sym : symbols) {
                result = sym.getData();
            }
        }

        if (!TextUtils.isEmpty(result)) { // 解码成功
            Message.obtain(resultHandler, CaptureHandler.MSG_DECODE_SUCCEEDED, result)
                    .sendToTarget();
        } else { // 解码失败
            Message.obtain(resultHandler, CaptureHandler.MSG_DECODE_FAILED).sendToTarget();
        }

    }

}
