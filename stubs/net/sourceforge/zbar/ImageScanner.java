// Stand-in for ZBar's ImageScanner (net.sourceforge.zbar; no registry serves it): finds barcodes in a grey frame with ZXing (served), which does the decoding.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class ImageScanner {

    private final MultiFormatReader reader = new MultiFormatReader();
    private List<Symbol> results = new ArrayList<>();

    public ImageScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** ZXing reads every pixel, so the sampling densities set here change nothing. */
    public void setConfig(int symbology, int setting, int value) {
    }

    /** Scans the image's crop rectangle; returns how many barcodes were found (0 or 1). */
    public int scanImage(Image image) {
        results = new ArrayList<>();
        if (image.data == null || image.cropWidth == 0 || image.cropHeight == 0
                || image.data.length < image.width * image.height
                || !("Y800".equals(image.format) || "GREY".equals(image.format))) {
            return 0;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                image.cropX, image.cropY, image.cropWidth, image.cropHeight, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // ZXing gives one barcode per decode, so this finds at most one symbol where ZBar
            // reports every symbol in the frame, and any format but QR is typed NONE, while ZBar
            // gives each symbology its own code.
            int type = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Symbol.QRCODE : Symbol.NONE;
            results.add(new Symbol(type, result.getText()));
        } catch (ReaderException e) {
            // nothing found in this frame
        } finally {
            reader.reset();
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }
}
