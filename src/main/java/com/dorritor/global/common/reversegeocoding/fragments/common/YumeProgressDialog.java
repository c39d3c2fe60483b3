/*
 * Wraps an indeterminate ProgressDialog in a DialogFragment, so the fragment manager restores it
 * along with its fragment.
 */
package com.dorritor.global.common.reversegeocoding.fragments.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 処理中に表示する、ユーザーが閉じられないプログレスダイアログです。
 */
public class YumeProgressDialog extends DialogFragment {

	public static YumeProgressDialog newInstance() {
		final YumeProgressDialog dialog = new YumeProgressDialog();
		// Set on the fragment rather than on the dialog, because DialogFragment copies its own
		// cancelable flag onto the dialog it creates.
		dialog.setCancelable(false);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setIndeterminate(true);
		return dialog;
	}
}
