/*
 * Base for fragment plugins. It keeps the fragment it serves, typed as T so subclasses can call
 * that fragment's own methods without a cast. Every lifecycle call has an empty body.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment plugin bound to its fragment, with every lifecycle hook doing nothing until a subclass overrides it.
 */
public class SimpleFragmentPlugin<T extends Fragment> implements FragmentPlugin {

	/**
	 * Final, so a plugin stays bound to the fragment it was built with.
	 */
	private final T fragment_;

	public SimpleFragmentPlugin(T fragment) {
		fragment_ = fragment;
	}

	public T getFragment() {
		return fragment_;
	}

	@Override
	public void onAttach(Activity activity) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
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
