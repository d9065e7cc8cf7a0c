// Stand-in for ZBar's ImageScanner (net.sourceforge.zbar; ZBar is a native library, not served):
// scanImage hands the cropped greyscale plane to ZXing core (PlanarYUVLuminanceSource,
// HybridBinarizer, MultiFormatReader) and keeps the decoded code as the scan's result.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class ImageScanner {
    private final MultiFormatReader reader = new MultiFormatReader();
    private List<Symbol> results = new ArrayList<>();

    /** Returns the number of codes found (0 or 1); getResults() then holds them. */
    public int scanImage(Image image) {
        results = new ArrayList<>();
        byte[] data = image.getData();
        if (data == null || image.getCropWidth() == 0 || image.getCropHeight() == 0) {
            return 0;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, image.getWidth(),
                image.getHeight(), image.getCropX(), image.getCropY(), image.getCropWidth(),
                image.getCropHeight(), false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            results.add(new Symbol(result.getText()));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }
}
