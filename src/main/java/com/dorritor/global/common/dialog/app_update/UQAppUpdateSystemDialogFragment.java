/*
 * Shows a non-cancelable app update prompt whose message and target URL travel in the fragment
 * arguments, and records the user's choice in the user settings model. OK stores the current time
 * as the last manual update check and opens the URL with an ACTION_VIEW intent through
 * StoryManager. Cancel stores only the time, and skip stores the installed version code instead.
 * Each handler commits its settings edit and dismisses the dialog.
 */
package com.dorritor.global.common.dialog.app_update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.CommonDialogModule;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.story.StoryManager;

public class UQAppUpdateSystemDialogFragment extends DialogFragment {

	public static UQAppUpdateSystemDialogFragment newInstance (FragmentFactory factory,
			String message, String transition_url) {

		Bundle arguments = new Bundle ();
		// These keys must match the ones read in onCreateView and handlePositiveButtonClicked.
		arguments.putString ("message", message);
		arguments.putString ("transition_url", transition_url);
		UQAppUpdateSystemDialogFragment fragment = factory.createFragment (UQAppUpdateSystemDialogFragment.class, arguments);
		// Because the dialog is not cancelable, back presses and outside touches do not close it;
		// only the three buttons do.
		fragment.setCancelable (false);

		return fragment;
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the root view's XML layout params are not applied.
		View view = inflater.inflate (CommonDialogModule.ResourceConfig.up_update_upp_system_dialog, null);

		view.findViewById (R.id.app_update_dialog_ok).setOnClickListener (onclickListener_);
		view.findViewById (R.id.app_update_dialog_cancel).setOnClickListener (onclickListener_);
		view.findViewById (R.id.app_update_dialog_skip).setOnClickListener (onclickListener_);

		TextView messageView = (TextView)view.findViewById (R.id.app_update_dialog_message);
		messageView.setText (getArguments ().getString ("message"));

		return view;
	}

	@Override
	public Dialog onCreateDialog (Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog (savedInstanceState);
		// requestFeature has to run before the window gets content, which DialogFragment sets
		// after onCreateDialog returns.
		dialog.getWindow ().requestFeature (Window.FEATURE_NO_TITLE); 
		return dialog;
	}


	private View.OnClickListener onclickListener_ = new View.OnClickListener () {
		@Override
		public void onClick (View v) {
			int viewId = v.getId ();

			if (viewId == R.id.app_update_dialog_ok) {
				handlePositiveButtonClicked (getDialog (), 0);

			} else if (viewId == R.id.app_update_dialog_cancel) {
				handleNegativeButtonClicked (getDialog (), 1);

			} else if (viewId == R.id.app_update_dialog_skip) {
				handleNeutralButtonClicked (getDialog (), 2);
			}
		}
	};


	private void handlePositiveButtonClicked (DialogInterface dialog, int which) {
		// Any exception from the settings write, URL parsing or launch is printed and swallowed;
		// if it is thrown before dismiss, the dialog stays open.
		try {
			UserSettingsModel pref = ModelManager.getInstance ().getUserPreferences ();
			UserSettingsModel.Editor editor = pref.edit ();
			pref.setManualUpdateLastChecked (System.currentTimeMillis (), editor);
			editor.commit ();

			Uri uri = Uri.parse (getArguments ().getString ("transition_url"));
			Intent intent = new Intent (Intent.ACTION_VIEW, uri);
			dialog.dismiss ();
			StoryManager.getInstance ().openExternalApp (intent);

		} catch (Exception ex) {
			ex.printStackTrace ();
		}
	}

	private void handleNegativeButtonClicked (DialogInterface dialog, int which) {
		UserSettingsModel pref = ModelManager.getInstance ().getUserPreferences ();
		UserSettingsModel.Editor editor = pref.edit ();
		pref.setManualUpdateLastChecked (System.currentTimeMillis (), editor);
		editor.commit ();
		dialog.dismiss ();
	}

	private void handleNeutralButtonClicked (DialogInterface dialog, int which) {
		int versionCode = getVersionCode (getActivity ().getApplicationContext ());
		UserSettingsModel pref = ModelManager.getInstance ().getUserPreferences ();
		UserSettingsModel.Editor editor = pref.edit ();
		// Skip stores the version code instead of the check time, leaving the last-checked time as
		// it was.
		pref.setManualUpdateLastCheckedVersionCode (versionCode, editor);
		editor.commit ();
		dialog.dismiss ();
	}


	/**
	 * Returns the installed versionCode, or 0 when the package lookup throws
	 * NameNotFoundException.
	 */
	private static int getVersionCode (Context context) {
		PackageManager mgr = context.getPackageManager ();
		int version = 0;

		try {
			PackageInfo pkgInfo = mgr.getPackageInfo (context.getPackageName (), 0);
			version = pkgInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace ();
		}

		return version;
	}

}
