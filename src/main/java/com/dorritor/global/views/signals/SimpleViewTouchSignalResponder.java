/*
 * A touch responder that does nothing: both callbacks return false, so adding it to a
 * ViewTouchSignal never turns that signal's combined result to true.
 */
package com.dorritor.global.views.signals;

import android.view.MotionEvent;

public class SimpleViewTouchSignalResponder implements ViewTouchSignalInterface {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
