/*
 * Plugin for a store detail fragment. Once the fragment's activity is created, it looks up the
 * activity indicator in the fragment's layout and keeps it through a weak reference. Seven of its
 * nine lifecycle callbacks are empty.
 */
package com.dorritor.ja.catalogue.modules.store_locator.plug_in;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.dorritor.global.fragments.FragmentPlugin;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorStoreDetailFragment;
import com.dorritor.ja.catalogue.R;

import java.lang.ref.WeakReference;

public class StoreLocatorFragmentPlugIn implements FragmentPlugin {

    /**
     * Being weak, this reference does not keep the indicator view alive, and get() returns null
     * once the view has been collected.
     */
    private WeakReference<View> viewRef_;
    private StoreLocatorStoreDetailFragment fragment;

    public StoreLocatorFragmentPlugIn(StoreLocatorStoreDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        View contentView = fragment.getView();
        // The fragment's view must already exist here. The reference is replaced each time this
        // callback runs.
        viewRef_ = new WeakReference<View>(contentView.findViewById(R.id.activity_indicator));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        View v = viewRef_.get();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }
}
