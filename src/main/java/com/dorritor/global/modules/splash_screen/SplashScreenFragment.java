/*
 * Builds the splash screen's content by inflating the layout whose ID is held in
 * SplashScreenModule.ResourceConfig, so that field must be assigned before this fragment creates
 * its view.
 */
package com.dorritor.global.modules.splash_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.fragments.UQFragment;

public class SplashScreenFragment extends UQFragment {

    @Override
    public View onCustomCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View v = inflater.inflate( SplashScreenModule.ResourceConfig.splash_screen_fragment, null );
        return v;
    }
}
