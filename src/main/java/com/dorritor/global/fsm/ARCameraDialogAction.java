/*
 * Callbacks that ARCameraDialogFsm invokes as its states are entered and exited.
 */
package com.dorritor.global.fsm;

public interface ARCameraDialogAction {
    boolean image = false;
    boolean itemInfo = false;

    void setTimer();

    void clearTimer();

    void checkParams();

    void onReady();
}
