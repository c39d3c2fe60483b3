/*
 * Lets a web fragment load search URLs sent over a GoodsSearchSignal. The plugin's responder is
 * registered with the signal only while the fragment is started. A URL dispatched in that window
 * is loaded in the fragment and counted as handled.
 */
package com.dorritor.ja.catalogue.modules.goods_search.plugins;

import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignal;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignalInterface;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSimpleSignalResponder;

public class GoodsSearchWebFragmentPlugin extends SimpleFragmentPlugin<WebFragment> {
    private final GoodsSearchSignal goodsSearchSignal_;
    /**
     * Overrides only the URL callback. Returning true marks the URL as consumed, so the signal
     * offers it to no later responder.
     */
    private GoodsSearchSignalInterface responder_ = new GoodsSearchSimpleSignalResponder() {
        @Override
        public boolean handleSearchUrl(String url) {
            getFragment().loadWithUrl(url);
            return true;
        }
    };

    public GoodsSearchWebFragmentPlugin(WebFragment fragment, GoodsSearchSignal goodsSearchSignal) {
        super(fragment);
        goodsSearchSignal_ = goodsSearchSignal;
    }

    @Override
    public void onStart() {
        super.onStart();
        goodsSearchSignal_.connect(responder_);
    }

    @Override
    public void onStop() {
        // Disconnecting before super.onStop() mirrors connecting after super.onStart(). A stopped
        // fragment is never asked to load a URL.
        goodsSearchSignal_.disconnect(responder_);
        super.onStop();
    }
}
