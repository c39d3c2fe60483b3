/*
 * Relays measure and layout callbacks for one view type to each responder that SignalBase
 * supplies, passing the arguments on unchanged. Subclasses such as ViewPagerSignal add
 * view-specific callbacks in the same loop style.
 */
package com.dorritor.global.views.signals;

import com.dorritor.global.common.signals.SignalBase;

/**
 * 複数のView（サブクラス）に対応したSignal
 * ViewGroupを操作するときは、あまり汎用性は確保できなさそう
 */
public class ViewSignal<ViewType, InterfaceType extends ViewSignalInterface<ViewType>> extends SignalBase<InterfaceType> implements ViewSignalInterface<ViewType> {
    @Override
    public void onMeasure(ViewType view, int widthMeasureSpec, int heightMeasureSpec) {
        // Responders run in the order getResponders() yields them; nothing is returned, so there
        // are no results to merge.
        for(InterfaceType listener : getResponders()){
            listener.onMeasure(view, widthMeasureSpec, heightMeasureSpec);
        }
    }



    @Override
    public void onLayout(ViewType view, boolean changed, int l, int t, int r, int b) {
        for(InterfaceType listener : getResponders()){
            listener.onLayout(view, changed, l, t, r, b);
        }
    }
}
