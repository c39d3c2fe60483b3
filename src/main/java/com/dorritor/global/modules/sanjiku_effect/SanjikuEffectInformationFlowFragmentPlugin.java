/*
 * Connects the long-touch controller's scroll view responder to the information flow fragment's
 * main scroll view when the fragment's view is created. It disconnects that responder when the
 * view is destroyed. While a long press is active, that responder reports the scroll view's
 * touches as handled.
 */
package com.dorritor.global.modules.sanjiku_effect;

import android.os.Bundle;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.signals.SignalConnection;
import com.dorritor.global.fragments.InfomationFlowFragment;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.views.CustomScrollView;
import com.dorritor.global.views.signals.ViewTouchSignalInterface;

public class SanjikuEffectInformationFlowFragmentPlugin extends SimpleFragmentPlugin<InfomationFlowFragment> {

    /**
     * Null until a CustomScrollView is found, and reset to null after disconnecting, so a second
     * onDestroyView does nothing.
     */
    private SignalConnection<ViewTouchSignalInterface> signalConnection_;

    private final LongTouchEffectController controller_;

    public SanjikuEffectInformationFlowFragmentPlugin(InfomationFlowFragment fragment,
            LongTouchEffectController controller) {
        super(fragment);
        controller_ = controller;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View mainView = getFragment().getView();
        final View view = mainView.findViewById(R.id.main_flow);
        // A missing view or one of another type leaves the scroll view unconnected and the field
        // null.
        if (view instanceof CustomScrollView) {
            final CustomScrollView scrollView = (CustomScrollView) view;
            signalConnection_ = scrollView.getTouchSignal().connect(controller_.getScrollViewTouchSignalResponder());
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers fragments whose view never contained a CustomScrollView.
        if (signalConnection_ != null) {
            signalConnection_.disconnect();
            signalConnection_ = null;
        }
        super.onDestroyView();
    }

}
