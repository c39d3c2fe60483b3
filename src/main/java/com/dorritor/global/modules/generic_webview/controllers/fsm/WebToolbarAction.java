/*
 * Callbacks that WebToolbarFsm's states make on the object that owns the toolbar. State entry and
 * exit use them to show, hide and animate the navigation bar and to set the page-loading and
 * scroll-ignoring flags.
 */
package com.dorritor.global.modules.generic_webview.controllers.fsm;

public interface WebToolbarAction
{
	public boolean isToolbarAnimationEnabled();

	public void setPageLoading(boolean pageLoading);

	public void setScrollEventIgnored(boolean ignored);

	public void setIgnoreScrollEvent(boolean ignore);

	public void showNavigationBar();

	public void hideNavigationBar();

	public void configureToolbarVisibility();

	public void onAnimationStart();

	public void onAnimationComplete();

	public void startAnimationToShowNavigationBar();

	public void startAnimationToHideNavigationBar();

}
