/*
 * Wraps an open Camera; callers get it and hand it back through release.
 */
package com.dorritor.global.modules.uniqlo_scan.camera;

import android.hardware.Camera;

public interface CameraHolder {
    Camera get();
    void release();
}
