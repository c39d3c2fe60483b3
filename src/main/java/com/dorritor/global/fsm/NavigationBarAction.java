/*
 * Owner callbacks NavigationBarFsm uses to toggle the spacer and run its show and hide animations.
 */
package com.dorritor.global.fsm;

public interface NavigationBarAction {

    void setSpacerVisible(boolean visible);

    void startAnimationToShow();

    void startAnimationToHide();
}
