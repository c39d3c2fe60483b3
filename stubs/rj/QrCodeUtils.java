// Stands for zxing-android-embedded's BarcodeEncoder (com.journeyapps.barcodescanner) under its obfuscated name rj.QrCodeUtils; hands on to the real one.
package rj;

import android.graphics.Bitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import java.util.Map;

public final class QrCodeUtils {
    private QrCodeUtils() {
    }

    public static Bitmap createBitmap(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return new BarcodeEncoder().encodeBitmap(contents, format, width, height, hints);
    }
}
