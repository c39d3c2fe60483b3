/*
 * When the module loads, registers a fragment observer that adds a new store locator plugin to
 * each store detail fragment as it attaches. Fragments of other types are left as they are.
 */
package com.dorritor.ja.catalogue.modules.store_locator.plug_in;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;

public class StoreLocatorPlugInModule extends SimpleModule {

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        // The observer is added once per module load, so each attach of a store detail fragment
        // yields one new plugin instance.
        UQFragmentManager.getInstance().addObserver(new UQFragmentObserver() {
            @Override
            public void onAttach(Fragment fragment, Activity activity) {
                // Only the store detail screen gets the plugin.
                if (fragment instanceof StoreLocatorStoreDetailFragment) {
                    // The plugin is given the fragment it is attached to.
                    ((StoreLocatorStoreDetailFragment)fragment).addPlugin(new StoreLocatorFragmentPlugIn((StoreLocatorStoreDetailFragment) fragment));
                }
            }
        });
    }
}
