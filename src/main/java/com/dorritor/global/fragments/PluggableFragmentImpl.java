/*
 * Holds a fragment's plugin list and passes its lifecycle callbacks on to those plugins. On attach
 * it empties the list, lets each observer of the fragment manager act on the target fragment, and
 * only then calls onAttach on the plugins now listed. Setup callbacks visit plugins in insertion
 * order. Pause, stop, destroyView and destroy visit them last to first, so teardown mirrors setup.
 * onDetach empties the list again, so plugins last for one attach cycle.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorritor.global.common.UQFragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PluggableFragmentImpl implements PluggableFragment {
	
	private UQFragmentManager fragmentManager_;
	
	private final Fragment targetFragment_;
	
	private final ArrayList<FragmentPlugin> localPlugIns_;

	public PluggableFragmentImpl(UQFragmentManager fragmentManager, Fragment targetFragment) {
		localPlugIns_ = new ArrayList<FragmentPlugin>();
		fragmentManager_ = fragmentManager;
		targetFragment_ = targetFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		// Plugins added before attach are discarded; for example, a plugin added in the
		// constructor never gets onAttach.
		localPlugIns_.clear();
		
		for(UQFragmentObserver observer : fragmentManager_.getObservers()) {
			observer.onAttach(targetFragment_, activity);
		}
		
		// Only plugins added while the observer loop above ran are reached here.
		for(FragmentPlugin plugin : getPlugins()) {
			plugin.onAttach(activity);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		// The for-each loop fails fast: a plugin that adds or removes plugins inside a forward
		// callback triggers ConcurrentModificationException.
		for(FragmentPlugin plugin : getPlugins()) {
			plugin.onActivityCreated(savedInstanceState);
		}
	}

	@Override
	public void onStart() {
		for(FragmentPlugin plugin : getPlugins()) {
			plugin.onStart();
		}
	}

	@Override
	public void onResume() {
		for(FragmentPlugin plugin : getPlugins()) {
			plugin.onResume();
		}
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		for(FragmentPlugin plugin : getPlugins()) {
			plugin.onConfigurationChanged(newConfig);
		}
		
	}

	@Override
	public void onPause() {
		// The index loop runs from the end, so with plugins A, B and C added in that order, C
		// pauses first and A last.
		for(int i = countPlugins() - 1; i >= 0; i--) {
			FragmentPlugin plugin = getPlugins().get(i);
			plugin.onPause();
		}
	}

	@Override
	public void onStop() {
		for(int i = countPlugins() - 1; i >= 0; i--) {
			FragmentPlugin plugin = getPlugins().get(i);	
			plugin.onStop();
		}
		
	}

	@Override
	public void onDestroyView() {
		for(int i = countPlugins() - 1; i >= 0; i--) {
			FragmentPlugin plugin = getPlugins().get(i);
			plugin.onDestroyView();
		}
		
	}

	@Override
	public void onDestroy() {
		for(int i = countPlugins() - 1; i >= 0; i--) {
			FragmentPlugin plugin = getPlugins().get(i);
			plugin.onDestroy();
		}
		
	}

	@Override
	public void onDetach() {
		localPlugIns_.clear();
		
	}

	@Override
	public List<FragmentPlugin> getPlugins() {
		return localPlugIns_;
	}

	@Override
	public void addPlugin(FragmentPlugin plugin) {
		this.localPlugIns_.add(plugin);
		
	}

	@Override
	public void deletePlugin(FragmentPlugin plugin) {
		this.localPlugIns_.remove(plugin);
	}

	@Override
	public int countPlugins() {
		return this.localPlugIns_.size();
	}

	@Override
	public void clearPlugins() {
		this.localPlugIns_.clear();
		
	}

	@Override
	public UQFragmentManager getUQFragmentManager() {
		return this.fragmentManager_;
	}

	@Override
	public void setUQFragmentManager(UQFragmentManager fragmentManager) {
		this.fragmentManager_ = fragmentManager;
	}

}
