/*
 * Wraps content in a FrameLayout whose touch dispatch first asks
 * UserInterfaceUtils.preventMultiTouchEvent and otherwise passes events on unchanged.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dorritor.global.common.UserInterfaceUtils;

/**
 * UQFragmentのビューを包み、2本目以降の指のタッチを子ビューへ渡さないビュー
 */
public class MultiTouchPreventionView extends FrameLayout {

	public MultiTouchPreventionView(Context context) {
		super(context);
	}

	public MultiTouchPreventionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A secondary pointer is consumed here, so the wrapped view only sees the first finger.
		if (UserInterfaceUtils.preventMultiTouchEvent(ev)) {
			// Returning true marks the event as handled, so no child view sees it.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
