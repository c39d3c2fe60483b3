/*
 * Owner callbacks that WebTouchEventFsm makes for scrolls during a held touch.
 */
package com.dorritor.global.modules.generic_webview.controllers.fsm;

public interface WebTouchEventAction
{
	public void onScrollDown();

	public void onScrollUp();
}
