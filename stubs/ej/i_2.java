// Stands for ZXing's barcode writer (com.google.zxing.MultiFormatWriter) under its obfuscated name ej.i_2; hands on
// to the real one. e is encode; the matrix it gives answers b(x, y), BitMatrix.get.
package ej;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

public class i_2 {
    /**
     * Exposes only get, as b; BitMatrix's width, height and other members are absent.
     */
    public static final class Matrix {
        private final BitMatrix real;

        Matrix(BitMatrix real) {
            this.real = real;
        }

        public boolean b(int x, int y) {
            return real.get(x, y);
        }
    }

    /** The int argument is not used. */
    public i_2(int unused) {
    }

    public Matrix e(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return new Matrix(new MultiFormatWriter().encode(contents, format, width, height, hints));
    }
}
