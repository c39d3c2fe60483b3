/*
 * Declares the fragment lifecycle callbacks a plugin receives; each one mirrors the Fragment
 * callback of the same name and signature.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A plugin that a pluggable fragment forwards its lifecycle callbacks to (see PluggableFragmentImpl).
 */
public interface FragmentPlugin {
	void onAttach(Activity activity);

	void onActivityCreated(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onConfigurationChanged(Configuration newConfig);

	void onPause();

	void onStop();

	void onDestroyView();

	void onDestroy();
}
