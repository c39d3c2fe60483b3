/*
 * Support-library fragment counterpart of the dialog base, handing all plugin management and
 * lifecycle forwarding to a PluggableFragmentImpl it creates for itself. Setup callbacks run the
 * framework first, so plugins see an attached, created fragment. Teardown callbacks, from
 * onDestroyView through onDetach, run the delegate first.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorritor.global.common.UQFragmentManager;

import java.util.List;

public class PluggableFragmentBase extends Fragment implements PluggableFragment {
	
	/**
	 * Created at construction with the UQFragmentManager singleton. The manager's observers are
	 * read in onAttach, so a swap through setUQFragmentManager affects only attachments that
	 * happen after it.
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
		impl_.onDestroyView();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		impl_.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		// The delegate empties the plugin list here, before the framework detaches the fragment.
		impl_.onDetach();
		super.onDetach();
	}

}
