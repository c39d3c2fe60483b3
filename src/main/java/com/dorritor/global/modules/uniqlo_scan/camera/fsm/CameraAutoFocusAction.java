/*
 * Owner hooks that CameraAutoFocusFsm calls on state entry and exit, plus the surface check that
 * gates starting autofocus.
 */
package com.dorritor.global.modules.uniqlo_scan.camera.fsm;

import android.hardware.Camera;

public interface CameraAutoFocusAction {
  void onStartAutoFocus();

  void onStopAutoFocus();

  void onStartAutoFocusTimer();

  void onStopAutoFocusTimer();

  void setCameraParameter(Camera.Parameters parameters);

  boolean isSurfaceCreated();

  void setStopped(boolean value);
}
