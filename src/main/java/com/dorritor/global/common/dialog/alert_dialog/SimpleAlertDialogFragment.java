/*
 * Shows a standard AlertDialog with a message and one positive button. When the dialog is
 * dismissed, it reports through a ResultReceiver whether that button was pressed. newInstance puts
 * the message and receiver in the arguments bundle, and both callbacks read them back from there.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.app.DialogFragment;

import com.dorritor.global.GlobalConfig;

public class SimpleAlertDialogFragment extends DialogFragment {

	private static final String	RESULT_MESSAGE		= "RESULT_MESSAGE";
	private static final String	RESULT_RECEIVER		= "RESULT_RECEIVER";
	/** ボタンが押されたかの結果通知用bundleキー */
	public static final String	BUNDLE_KEY_BUTTON_CLICKED	= "BUNDLE_KEY_BUTTON_CLICKED";

	/**
	 * Set only by the positive button listener; stays false when the dialog is dismissed any other
	 * way, such as by the back key.
	 */
	private boolean	buttonClicked_		= false;

	/**
	 * 受け取り先のコンストラクタ
	 *
	 * @param resultMessage
	 * @param resultReceiver
	 */
	public static SimpleAlertDialogFragment newInstance(String resultMessage, ResultReceiver resultReceiver) {
		Bundle bundle = new Bundle();
		bundle.putString(RESULT_MESSAGE, resultMessage);
		bundle.putParcelable(RESULT_RECEIVER, resultReceiver);
		SimpleAlertDialogFragment simpleAlertDialogFragment = new SimpleAlertDialogFragment();
		simpleAlertDialogFragment.setArguments(bundle);
		return simpleAlertDialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final String resultMessage = getArguments().getString(RESULT_MESSAGE);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(resultMessage);
		builder.setPositiveButton(GlobalConfig.getStringOK(getActivity()), mOnClickListener);

		return builder.create();
	}

	private DialogInterface.OnClickListener	mOnClickListener	= new DialogInterface.OnClickListener() {

													@Override
													public void onClick(DialogInterface dialogInterface, int which) {
														buttonClicked_ = true;
													}
												};

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The receiver is taken from the arguments and used without a null check, so newInstance
		// must be given one. Result code 0 is always sent, and the outcome is carried under
		// BUNDLE_KEY_BUTTON_CLICKED.
		ResultReceiver resultReceiver = getArguments().getParcelable(RESULT_RECEIVER);
		Bundle b = new Bundle();
		b.putBoolean(BUNDLE_KEY_BUTTON_CLICKED, buttonClicked_);
		resultReceiver.send(0, b);
	}
}
