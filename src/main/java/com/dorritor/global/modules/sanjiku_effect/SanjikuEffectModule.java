/*
 * On module load, creates one long-touch controller and registers a fragment observer with the
 * app's fragment manager. The observer attaches a matching plugin to each information flow or
 * cubic transform fragment as it attaches. Every such fragment shares that single controller,
 * which is how a long press on the pager can take over the scroll view's touches.
 */
package com.dorritor.global.modules.sanjiku_effect;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.InfomationFlowFragment;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.cubic.CubicTransformFragment;

public class SanjikuEffectModule extends SimpleModule {

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        super.onLoadModule(moduleManager);

        // Shared by every plugin created below, so state such as longPressing_ is common to the
        // pager and the scroll view.
        final LongTouchEffectController controller = new LongTouchEffectController();

        UQFragmentManager.getInstance().addObserver(new UQFragmentObserver() {

            @Override
            public void onAttach(Fragment fragment, Activity activity) {
                // Each fragment attach adds a new plugin; fragments of any other type are ignored.
                if (fragment instanceof InfomationFlowFragment) {
                    final InfomationFlowFragment infomationFlowFragment =
                            (InfomationFlowFragment) fragment;
                    infomationFlowFragment.addPlugin(
                            new SanjikuEffectInformationFlowFragmentPlugin(infomationFlowFragment, controller));
                } else if(fragment instanceof CubicTransformFragment) {
                    final CubicTransformFragment cubicTransformFragment = (CubicTransformFragment) fragment;
                    cubicTransformFragment.addPlugin(
                            new SanjikuEffectCubicTransformFragmentPlugin(cubicTransformFragment, controller));
                }
            }
        });
    }

}
