/*
 * Contract for turning one camera preview frame into a result: convertResult gets the frame bytes,
 * camera and preview rectangle, and reports back through ResultCallback.
 */
package com.dorritor.global.modules.uniqlo_scan.camera;

import android.graphics.Rect;
import android.hardware.Camera;

public interface ImageDetector {

  interface ResultCallback {
    void onReceive(Object data);

    void onRestartPreview();
  }

  void onAutoFocus(boolean success);

  void convertResult(
      byte[] data,
      Camera camera,
      Rect previewRect,
      ResultCallback callback);
}
