/*
 * Alert dialog shown when location is off, with title, message and button text taken from
 * ReverseGeoCodingModule.ResourceConfig. The positive button opens the location source settings
 * through StoryManager. The negative button, labelled with GlobalConfig's cancel string, only
 * closes the dialog. Touching outside does not dismiss it.
 */
package com.dorritor.global.common.reversegeocoding.fragments.reversegeocoding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.reversegeocoding.ReverseGeoCodingModule;
import com.dorritor.global.story.StoryManager;

import java.lang.ref.WeakReference;

/**
 * GPSが無効の場合に表示するダイアログです。
 * 
 */
public class DialogGpsWarnFragment extends DialogFragment {

	/**
	 * GPS未接続時のダイアログを生成します。
	 * 
	 * @return オブジェクト。
	 */
	public static DialogGpsWarnFragment newInstance() {
		// Created with no arguments bundle, so there is no state to restore.
		DialogGpsWarnFragment gpsWarnDialog = new DialogGpsWarnFragment();
		return gpsWarnDialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(ReverseGeoCodingModule.ResourceConfig.gps_error_dialog_title);
		builder.setMessage(ReverseGeoCodingModule.ResourceConfig.gps_error_dialog_description);
		// The listener reaches the fragment only through a weak reference.
		builder.setPositiveButton(ReverseGeoCodingModule.ResourceConfig.gps_make_it_clear, new OnOkClickListener(this));
		builder.setNegativeButton(GlobalConfig.getStringCancel(getActivity()), null);
		Dialog dialog = builder.create();
		// Only outside touches are blocked; the back key still cancels the dialog.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * オッケーボタンクリック時の挙動を定義するリスナー。
	 * 
	 */
	private static class OnOkClickListener implements DialogInterface.OnClickListener {

		private WeakReference<DialogGpsWarnFragment> mOwner;

		/**
		 * リスナーを生成します。
		 * 
		 * @param owner
		 *            ダイアログのオブジェクト。
		 */
		public OnOkClickListener(DialogGpsWarnFragment owner) {
			mOwner = new WeakReference<DialogGpsWarnFragment>(owner);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			DialogGpsWarnFragment owner = mOwner.get();
			// The fragment is only tested for being reachable; settings open only while it is.
			if (owner != null) {
				StoryManager.getInstance().openLocationSourceSettings();
			}
		}
	}
}
