/*
 * Callback told when a pluggable fragment attaches to an activity.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;

public interface UQFragmentObserver {

	public void onAttach(Fragment fragment, Activity activity);
}
