/*
 * Sends touch interception and dispatch to each responder and combines their boolean results with
 * a logical OR.
 */
package com.dorritor.global.views.signals;

import android.view.MotionEvent;

import com.dorritor.global.common.signals.SignalBase;

public class ViewTouchSignal extends SignalBase<ViewTouchSignalInterface> implements ViewTouchSignalInterface {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;

        for(ViewTouchSignalInterface listener : getResponders())
        {
            // There is no early exit, so later responders still see the event after one has
            // returned true; for example, results false, true, false give true.
            if(listener.onInterceptTouchEvent(ev)) ret = true;
        }

        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;

        for(ViewTouchSignalInterface listener : getResponders())
        {
            if(listener.dispatchTouchEvent(ev)) ret = true;
        }

        return ret;
    }
}
