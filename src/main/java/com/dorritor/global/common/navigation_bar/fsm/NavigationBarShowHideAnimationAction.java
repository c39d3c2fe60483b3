/*
 * Declares the callbacks through which the show/hide state machine drives the navigation bar's
 * animations, visibility, body size and footer.
 */
package com.dorritor.global.common.navigation_bar.fsm;

public interface NavigationBarShowHideAnimationAction {

    public void startOpenAnimation();

    public void startCloseAnimation();

    public void clearAnimation();

    public void onAnimationStart();

    public void onAnimationComplete();

    public void setBodyShrunken(boolean b);

    public void setNavigationBarVisible(boolean visible);

    public void configureFooterViewVisibility();
}
