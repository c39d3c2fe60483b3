/*
 * Operations a touch state machine calls on its owner: two queries, a long-press flag, preview
 * start and stop, a timer, and the start touch.
 */
package com.dorritor.global.modules.sanjiku_effect.fsm;

import android.view.MotionEvent;

public interface CubicTransformViewPagerAction {
	boolean isPageScrolling();
	boolean isLongPressedEffectDisabled();
	
	void setLongPressing(boolean longPressed);
	void startPreviewEffect();
	void stopPreviewEffect();
	
	void setTimer();
	void clearTimer();
	
	void setStartMotionEvent(MotionEvent motionEvent);
}
