/*
 * Fans each goods-search call out to the responders connected to this signal, in the order
 * getResponders yields them.
 */
package com.dorritor.ja.catalogue.modules.goods_search.signals;

import com.dorritor.global.common.signals.SignalBase;

public class GoodsSearchSignal extends SignalBase<GoodsSearchSignalInterface> implements GoodsSearchSignalInterface {
    @Override
    public boolean handleSearchUrl(String url) {
        // Stops at the first responder that returns true, so later ones are not called. With no
        // responders, or none that handle the call, the result is false.
        for (GoodsSearchSignalInterface responder : getResponders()) {
            if (responder.handleSearchUrl(url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleSearchButtonDisabled(boolean disabled) {
        for (GoodsSearchSignalInterface responder : getResponders()) {
            if (responder.handleSearchButtonDisabled(disabled)) {
                return true;
            }
        }
        return false;
    }
}
