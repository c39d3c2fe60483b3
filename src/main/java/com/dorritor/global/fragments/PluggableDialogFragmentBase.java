/*
 * Gives a support-library dialog fragment the plugin behaviour of PluggableFragment by forwarding
 * each plugin call, and each lifecycle callback it overrides, to one PluggableFragmentImpl that it
 * owns. Setup callbacks run the framework first and the delegate second. Teardown callbacks run
 * the delegate first, so plugins are torn down while the dialog's own state is still in place.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorritor.global.common.UQFragmentManager;

import java.util.List;

public class PluggableDialogFragmentBase extends DialogFragment implements PluggableFragment {
	
	/**
	 * Built when the fragment object is constructed and bound to the UQFragmentManager singleton
	 * and to this fragment, so observers registered on that manager receive this dialog when it
	 * attaches.
	 */
	private final PluggableFragmentImpl impl_ 
		= new PluggableFragmentImpl(UQFragmentManager.getInstance(), this);
	
	@Override
	public List<FragmentPlugin> getPlugins() {
		return impl_.getPlugins();
	}

	@Override
	public void addPlugin(FragmentPlugin plugin) {
		impl_.addPlugin(plugin);
	}

	@Override
	public void deletePlugin(FragmentPlugin plugin) {
		impl_.deletePlugin(plugin);
	}

	@Override
	public int countPlugins() {
		return impl_.countPlugins();
	}

	@Override
	public void clearPlugins() {
		impl_.clearPlugins();
	}
	
	@Override
	public UQFragmentManager getUQFragmentManager() {
		return impl_.getUQFragmentManager();
	}

	@Override
	public void setUQFragmentManager(UQFragmentManager fragmentManager) {
		impl_.setUQFragmentManager(fragmentManager);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		impl_.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		impl_.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		impl_.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		impl_.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		impl_.onConfigurationChanged(newConfig);
	}

	@Override
	public void onPause() {
		super.onPause();
		impl_.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		impl_.onStop();
	}

	@Override
	public void onDestroyView() {
		// Runs before super so plugins let go of view state before the dialog removes its view.
		impl_.onDestroyView();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		impl_.onDestroy();
		super.onDestroy();
	}

}
