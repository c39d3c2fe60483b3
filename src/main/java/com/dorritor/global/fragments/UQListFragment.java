/*
 * Plain ListFragment base holding a navigation reference and a title for list screens.
 */
package com.dorritor.global.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

/**
 * サンストのリストフラグメントクラスで使用する基底クラス
 */
public class UQListFragment extends ListFragment {
    
    public UQNavigationFragment navigation;
    public String title_;

    public static UQListFragment newInstance() {
    	
    	UQListFragment fragmentView = new UQListFragment();

        // Attaching an empty Bundle means getArguments returns a Bundle rather than null for
        // instances made here.
        Bundle bundle = new Bundle();
        fragmentView.setArguments(bundle);
    	
        return fragmentView;
    }
}
