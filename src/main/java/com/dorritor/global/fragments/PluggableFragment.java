/*
 * Contract shared by fragments that host plugins and by the delegate that does the work. It covers
 * managing the plugin list, the fragment manager whose observers hear about attachment, and the
 * lifecycle callbacks that are forwarded to plugins.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dorritor.global.common.UQFragmentManager;

import java.util.List;

public interface PluggableFragment {
	
	public List<FragmentPlugin> getPlugins();
	
	public void addPlugin(FragmentPlugin plugin);
	
	public void deletePlugin(FragmentPlugin plugin);
	
	public int countPlugins();
	
	public void clearPlugins();
	
	public UQFragmentManager getUQFragmentManager();
	
	public void setUQFragmentManager(UQFragmentManager fragmentManager);
	
	public void onAttach(Activity activity);
	
	public void onActivityCreated(Bundle savedInstanceState);
	
	public void onStart();

	public void onResume();

	public void onConfigurationChanged(Configuration newConfig);
	
	public void onPause();

	public void onStop();

	public void onDestroyView();

	public void onDestroy();
	
	public void onDetach();
	
}
