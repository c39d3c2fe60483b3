/*
 * Attaches the web API controller to a WebFragment's web-view client events for as long as the
 * fragment's view exists. In onActivityCreated the fragment's WebViewClientSignal is connected to
 * the controller's responder, and that connection is kept in holder_. onDestroyView closes
 * everything held there before the fragment's own teardown runs.
 */
package com.dorritor.global.modules.web_api.plugins;

import android.os.Bundle;

import com.dorritor.global.common.signals.SignalConnectionHolder;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.generic_webview.signals.WebViewClientSignal;
import com.dorritor.global.modules.web_api.WebApiController;
import com.dorritor.global.modules.web_api.WebApiHandlerFactory;

public class WebApiGenericWebFragmentPlugin extends SimpleFragmentPlugin<WebFragment> {
    private final WebApiController webApiController_;
    private final WebApiHandlerFactory webApiHandlerFactory_;

    /**
     * Collects the signal connections made by this plugin so that all of them can be closed
     * together in onDestroyView.
     */
    private final SignalConnectionHolder holder_ = new SignalConnectionHolder();


    public WebApiGenericWebFragmentPlugin(WebFragment fragment, WebApiController webApiController, WebApiHandlerFactory webApiHandlerFactory) {
        super(fragment);
        webApiController_ = webApiController;
        webApiHandlerFactory_ = webApiHandlerFactory;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WebViewClientSignal signal = getFragment().getWebViewClientSignal();
        holder_.add(signal.connect(webApiController_.getWebViewClientSignalResponder()));
    }

    @Override
    public void onDestroyView() {
        holder_.closeAll();
        super.onDestroyView();
    }
}
