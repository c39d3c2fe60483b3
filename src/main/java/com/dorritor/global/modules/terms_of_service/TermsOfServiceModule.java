/*
 * Adds the terms-of-service popup to every CubicTransformFragment when it attaches. On load it
 * builds one controller from the injected factory and model and registers a fragment observer. The
 * observer gives each matching fragment a new popup plugin that shares the controller and model.
 */
package com.dorritor.global.modules.terms_of_service;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.models.app_start.AppStartUtilModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.cubic.CubicTransformFragment;

public class TermsOfServiceModule extends SimpleModule {
    private final FragmentFactory fragmentFactory_;
    private final AppStartUtilModel appStartUtilModel_;
    private final UQFragmentManager fragmentManager_;

    public TermsOfServiceModule(final FragmentFactory fragmentFactory, final AppStartUtilModel appStartUtilModel,
                                final UQFragmentManager fragmentManager) {
        fragmentFactory_ = fragmentFactory;
        appStartUtilModel_ = appStartUtilModel;
        fragmentManager_ = fragmentManager;
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        // One controller instance serves every plugin created by the observer below.
        final TermsOfServiceController termsOfServiceController = new TermsOfServiceController(
                fragmentFactory_, appStartUtilModel_);

        fragmentManager_.addObserver(new UQFragmentObserver() {
            @Override
            public void onAttach(Fragment fragment, Activity activity) {
                // Fragments of any other type are ignored; each onAttach of a matching fragment
                // adds another plugin.
                if (fragment instanceof CubicTransformFragment) {
                    CubicTransformFragment cubicTransformFragment = (CubicTransformFragment) fragment;
                    cubicTransformFragment.addPlugin(new TermsOfServicePopupPlugin(cubicTransformFragment, appStartUtilModel_, termsOfServiceController));
                }
            }
        });
    }
}
