/*
 * Owner callbacks that CameraFsm runs on transitions, plus the three checks that choose between
 * RUNNING and PAUSED.
 */
package com.dorritor.global.modules.uniqlo_scan.camera.fsm;

public interface CameraAction {
  void create();

  void startPreview();

  void stopPreview();

  void destroy();

  void cancelCreation();

  boolean isResumed();

  boolean isSurfaceCreated();

  boolean isDialogDisplaying();

  void throwIllegalStateException();
}
