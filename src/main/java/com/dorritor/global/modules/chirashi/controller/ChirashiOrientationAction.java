/*
 * Callbacks the orientation state machine uses to arm and cancel its timer and to lock or unlock
 * orientation.
 */
package com.dorritor.global.modules.chirashi.controller;

public interface ChirashiOrientationAction {
    void setTimer();
    void clearTimer();
    void setOrientationFree(boolean isFree);
}
