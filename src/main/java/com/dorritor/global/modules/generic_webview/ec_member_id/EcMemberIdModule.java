/*
 * Installs the EC member id plugin on web fragments when the module is loaded, but only if the
 * module was built with ecMemberLinked set. On load it registers an observer with the shared
 * UQFragmentManager. Each time a WebFragment is attached, the observer gives it a new
 * DialogFragmentHelper and a WebFragmentEcMemberIdPlugin built from the cookie manager, models and
 * factory held here.
 */
package com.dorritor.global.modules.generic_webview.ec_member_id;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.CookieManager;

import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.generic_webview.EcInfoModel;
import com.dorritor.global.modules.generic_webview.WebFragment;

public class EcMemberIdModule extends SimpleModule
{
    //--------------------------------------------------------------------
    // Member data.
    //
    private final boolean ecMemberLinked_;

    /**
     * These dependencies are stored only to be handed to each plugin; the module itself never
     * reads them.
     */
    private final FragmentFactory fragmentFactory_;
    private final CookieManager cookieManager_;
    private final EcInfoModel ecInfoModel_;
    private final StartModel startModel_;

    //--------------------------------------------------------------------
    // Member methods.
    //

    public EcMemberIdModule(boolean ecMemberLinked,
                            FragmentFactory fragmentFactory,
                            CookieManager cookieManager,
                            EcInfoModel ecInfoModel,
                            StartModel startModel)
    {
        ecMemberLinked_ = ecMemberLinked;
        fragmentFactory_ = fragmentFactory;
        cookieManager_ = cookieManager;
        ecInfoModel_ = ecInfoModel;
        startModel_ = startModel;
    }

    @Override
    public void onLoadModule(final ModuleManager moduleManager)
    {
        super.onLoadModule(moduleManager);

        // When linking is off, nothing is registered, so no web fragment gets the plugin.
        if (ecMemberLinked_)
        {
            UQFragmentManager.getInstance().addObserver(new UQFragmentObserver()
            {
                @Override
                public void onAttach(final Fragment fragment, final Activity activity)
                {
                    // Other fragment types are ignored; a WebFragment attached again gets another
                    // plugin and helper, since nothing here checks for an existing one.
                    if (fragment instanceof WebFragment)
                    {
                        WebFragment webFragment = (WebFragment) fragment;

                        DialogFragmentHelper dialogFragmentHelper =
                                new DialogFragmentHelper(webFragment, WebFragment.class);
                        webFragment.addPlugin(
                                new WebFragmentEcMemberIdPlugin(
                                        webFragment,
                                        fragmentFactory_,
                                        cookieManager_,
                                        ecInfoModel_,
                                        startModel_,
                                        dialogFragmentHelper));
                    }
                }
            });
        }
    }
}
