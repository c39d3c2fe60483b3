/*
 * Adds goods-search behaviour to a navigation fragment's search button. After the activity is
 * created, the plugin finds the button and wires a click listener that opens the search modal.
 * Between onStart and onStop it listens on a GoodsSearchSignal, so other code can hide or show the
 * button. The button reference lives from onActivityCreated until onDestroyView.
 */
package com.dorritor.ja.catalogue.modules.goods_search.plugins;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.modules.goods_search.GoodsSearchModalFragment;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignal;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignalInterface;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSimpleSignalResponder;

public class NavigationBarFragmentPlugin extends SimpleFragmentPlugin<UQNavigationFragment> {
    private final GoodsSearchSignal eventResponderHub_;
    /**
     * Answers only the search-button visibility callback; other signal calls fall through to the
     * default false. "Disabled" means the button is removed from layout with GONE, not just greyed
     * out.
     */
    private GoodsSearchSignalInterface eventResponder_ = new GoodsSearchSimpleSignalResponder() {
        @Override
        public boolean handleSearchButtonDisabled(boolean disabled) {
            boolean result = false;
            // When the view is gone or not yet created, the responder returns false, so the signal
            // can offer the call to another responder.
            if (searchButton_ != null) {
                searchButton_.setVisibility(disabled ? View.GONE : View.VISIBLE);
                result = true;
            }
            return result;
        }
    };

    public NavigationBarFragmentPlugin(UQNavigationFragment fragment, GoodsSearchSignal eventResponder) {
        super(fragment);
        eventResponderHub_ = eventResponder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //searchButtonを取得して、listenerをセット
        searchButton_ = getFragment().getView().findViewById(R.id.navigation_bar_icon_search);
        searchButton_.setOnClickListener(new SearchButtonOnClickListener());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connected only while started, so visibility changes never arrive for a fragment that is
        // stopped.
        eventResponderHub_.connect(eventResponder_);
    }

    @Override
    public void onStop() {
        eventResponderHub_.disconnect(eventResponder_);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view, so the responder's null check stops it from touching a
        // destroyed button.
        searchButton_ = null;
    }


    private View searchButton_;

    /**
     * 検索ボタンタップ時の処理
     */
    private class SearchButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FragmentManager fragmentManager = getFragment().getActivity().getSupportFragmentManager();
            // A modal is added only when none is found under its tag. A tap while one is already
            // present does nothing.
            if (fragmentManager.findFragmentByTag(GoodsSearchModalFragment.FRAGMENT_ID) == null) {
                GoodsSearchModalFragment modalFragment = new GoodsSearchModalFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The four animations cover enter, exit, pop-enter and pop-exit, so the modal
                // slides the same way when back pops it.
                transaction.setCustomAnimations(R.anim.modal_in, R.anim.modal_out, R.anim.modal_in, R.anim.modal_out);
                transaction.add(R.id.root_layout, modalFragment, GoodsSearchModalFragment.FRAGMENT_ID);
                // The back-stack entry uses the same tag as the fragment, so pressing back removes
                // the modal.
                transaction.addToBackStack(GoodsSearchModalFragment.FRAGMENT_ID);
                transaction.commit();
                // Logged only when a modal is actually added.
                AnalyticsManager.ALOG("/ec_keyword/", null);
            }
        }
    }
}
