/*
 * Decodes barcodes from raw camera preview frames with the ZBar scanner. Each frame is wrapped as
 * a cropped grayscale image and scanned. The first symbol's text is returned only when its QR-ness
 * matches the mode chosen at construction. The callback form uses a busy flag so only one frame is
 * decoded at a time, and delivers results on the main thread.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorritor.global.modules.uniqlo_scan.camera.ImageDetector;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class BarcodeDetector implements ImageDetector {

    static {
        try{
            // Loads the native iconv library; a failure is rethrown on Dalvik and ignored on any
            // other VM.
            System.loadLibrary("iconv");
        }catch (UnsatisfiedLinkError e){
            if ("Dalvik".equals(System.getProperty("java.vm.name"))) throw e;
        }
    }
    private ImageScanner scanner;
    private final boolean mQrCode;
    private final Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Set when a frame decode starts, and cleared on the main thread only after that frame's
     * callback has run.
     */
    private boolean busy_ = false;

    public BarcodeDetector ( boolean qrCode){
        mQrCode = qrCode;
        scanner = new ImageScanner();
        // Setting 0 applies to every symbol type; density 3 makes ZBar scan every third row and
        // column.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
    }

    /**
     * Runs on the calling thread and returns null when nothing is found or the mode does not
     * match. Example: in barcode mode (mQrCode false), a frame whose first symbol is a QR code
     * yields null even if a product barcode follows it.
     */
    public String convertResult(byte[] data, Camera camera, Rect surface ) {

        String barcodeString = null;
        Image barcode = detectBarcode(data, camera, surface);
        int result = scanner.scanImage(barcode);

        if (result != 0) {
            SymbolSet syms = scanner.getResults();
            // Only the first detected symbol is considered
            for (Symbol sym : syms) {
                if (isQrCode(sym.getType()) == mQrCode) {
                    barcodeString = sym.getData();
                }
                break;
            }
        }
        return barcodeString;
    }


    @Override
    public void convertResult(byte[] data, Camera camera, Rect surface ,
                              final ResultCallback callback ) {
        Log.d("BarcodeDetector#convertResult", "isBusy: "+isBusy());
        // A frame arriving while another is in flight gets a null result, and busy is left set for
        // the running one to clear.
        if(isBusy()){
            postResultCallback(null, callback, false);
            return;
        }
        setBusy(true);
        // The scan itself runs synchronously here; only the callback is posted.
        postResultCallback(convertResult(data, camera, surface), callback, true);
    }

    private void postResultCallback(final Object result , final ResultCallback callback , final boolean shouldClearBusy){
        handler_.post(new Runnable() {
            @Override
            public void run() {
                Log.d("BarcodeDetector#postResultCallback", "result: "+result+", should Clear Busy: "+shouldClearBusy);
                if(callback !=null) callback.onReceive(result);
                if(shouldClearBusy) setBusy(false);
            }
        });

    }

    @Override
    public void onAutoFocus(boolean success) {

    }

    public boolean isBusy(){return busy_;}

    public void setBusy(boolean busy) {busy_ = busy; }


    private boolean isQrCode(int type){
        if (type == Symbol.QRCODE){
            return true;
        }
        return false;
    }

    private Image detectBarcode(byte[] data, Camera camera,  Rect surface) {

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = parameters.getPreviewSize();
        return detectImage(data, previewSize, surface.top, surface.left, surface.height(), surface.width());
    }

    private Image detectImage(byte[] data, Camera.Size previewSize , int top, int left, int height, int width) {
        // Uses the preview size, not the crop, as the image dimensions. Y800 is 8-bit grayscale,
        // so the preview bytes are read as luminance.
        Image barcode = new Image(previewSize.width, previewSize.height, "Y800");

        barcode.setData(data);
        // Restricts scanning to the surface rectangle so only that region of the frame is decoded.
        barcode.setCrop(top, left, height, width);
        return barcode;
    }
}
