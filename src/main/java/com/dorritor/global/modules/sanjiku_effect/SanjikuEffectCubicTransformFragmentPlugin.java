/*
 * Connects the shared long-touch controller to a cubic transform fragment's view pager. Once the
 * fragment's view exists, the plugin hands the pager to the controller and connects the
 * controller's touch and pager signal responders, collecting both connections in one holder. On
 * view destruction it closes those connections before clearing the controller's pager, so no
 * signal reaches the controller after its pager is detached.
 */
package com.dorritor.global.modules.sanjiku_effect;

import android.os.Bundle;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.signals.SignalConnectionHolder;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.modules.cubic.CubicTransformFragment;
import com.dorritor.global.views.CubicTransformViewPager;

public class SanjikuEffectCubicTransformFragmentPlugin extends SimpleFragmentPlugin<CubicTransformFragment> {

    private final LongTouchEffectController controller_;

    /**
     * Holds every connection made in onActivityCreated, so onDestroyView can close them in one
     * call.
     */
    private final SignalConnectionHolder holder_ = new SignalConnectionHolder();

    public SanjikuEffectCubicTransformFragmentPlugin(CubicTransformFragment fragment,
            LongTouchEffectController controller) {
        super(fragment);
        controller_ = controller;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View mainView = getFragment().getView();
        final View view = mainView.findViewById(R.id.cubic_view_pager);
        // If the view with that id is missing or of another type, nothing is connected, and
        // onDestroyView only clears the controller's pager.
        if (view instanceof CubicTransformViewPager) {
            final CubicTransformViewPager viewPager = (CubicTransformViewPager) view;
            controller_.setViewPager(viewPager);
            holder_.add(viewPager.getTouchSignal().connect(controller_.getViewPagerTouchSignalResponder()));
            holder_.add(viewPager.getViewPagerSignal().connect(controller_.getViewPagerSignalResponder()));
        }
    }

    @Override
    public void onDestroyView() {
        // Connections are closed first so no touch or paging signal arrives between here and the
        // pager being cleared.
        holder_.closeAll();
        controller_.setViewPager(null);
        super.onDestroyView();
    }

}
