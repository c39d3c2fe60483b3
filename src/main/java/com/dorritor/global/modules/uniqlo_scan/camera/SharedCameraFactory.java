/*
 * Gives reference-counted access to one shared android.hardware.Camera. The first create opens the
 * camera, and every create returns the same holder. The camera closes only when the count drops
 * back to zero through holder releases. Each successful create must be paired with exactly one
 * release on the returned holder, because the private release method can be reached only through
 * that holder. Both methods are synchronized on the singleton, so an open and a close never
 * interleave.
 */
package com.dorritor.global.modules.uniqlo_scan.camera;

import android.hardware.Camera;

import com.dorritor.global.common.DebugLogger;

import java.util.concurrent.atomic.AtomicInteger;

public class SharedCameraFactory implements CameraController.CameraFactory {
  private static final String TAG = "SharedCameraFactory";
  private static final SharedCameraFactory ourInstance = new SharedCameraFactory();
  private final DebugLogger debugLogger_ = new DebugLogger(SharedCameraFactory.class, TAG);
  /**
   * Count of create calls not yet matched by a release; the camera is open only while this is
   * above zero.
   */
  private final AtomicInteger counter_ = new AtomicInteger();
  private Camera camera_ = null;

  private final CameraHolder cameraHolder_ = new CameraHolder() {
    @Override
    public Camera get() {
      // Reads the field when called, so a holder used after the final release returns null.
      return camera_;
    }

    @Override
    public void release() {
      SharedCameraFactory.this.release();
    }
  };

  private SharedCameraFactory() {
  }


  public static SharedCameraFactory getInstance() {
    return ourInstance;
  }

  @Override
  public synchronized CameraHolder create() throws RuntimeException {
    final String METHOD_NAME = "create";
    // Example: two creates take the count from 0 to 1, which opens the camera, then from 1 to 2.
    // Two releases take it from 2 to 1 and then from 1 to 0, and only the second release closes
    // the camera.
    final int counter = this.counter_.getAndIncrement();
    this.debugLogger_.log(METHOD_NAME, "counter " + counter + " -> " + (counter + 1));
    if (counter == 0) {
      try {
        this.camera_ = Camera.open();
        this.debugLogger_.log(METHOD_NAME, "Camera.open()");
      } catch (final RuntimeException ex) {
        // Undo this call's increment so that a later create sees 0 again and retries the open.
        this.counter_.decrementAndGet();
        throw new RuntimeException(ex);
      }
    }
    // Guards against a count above zero with no open camera.
    if (null == this.camera_) {
      throw new IllegalStateException();
    }
    return this.cameraHolder_;
  }

  private synchronized void release() {
    final String METHOD_NAME = "release";
    final int counter = this.counter_.decrementAndGet();
    this.debugLogger_.log(METHOD_NAME, "counter " + (counter + 1) + " -> " + counter);
    if (counter < 0) {
      throw new IllegalStateException();
    }
    if (counter == 0) {
      // The camera is released and the field is nulled only when the last user lets go, so earlier
      // releases leave it usable for the others.
      this.camera_.release();
      this.camera_ = null;
      this.debugLogger_.log(METHOD_NAME, "Release the camera.");
    }
  }
}
