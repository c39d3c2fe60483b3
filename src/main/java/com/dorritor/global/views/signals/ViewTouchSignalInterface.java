/*
 * Touch callbacks for a single view, whose boolean results ViewTouchSignal combines with OR.
 */
package com.dorritor.global.views.signals;

import android.view.MotionEvent;

/**
 * 1つのViewのタッチイベントを処理するSignalのためのinterface
 */
public interface ViewTouchSignalInterface {
    boolean onInterceptTouchEvent(MotionEvent ev);
    boolean dispatchTouchEvent(MotionEvent ev);
}
