/*
 * Builds a plain dialog around a UQDialogView. The newInstance methods pack the title and message
 * into arguments and have the factory create the fragment. onCreateDialog reads them back each
 * time the dialog is built.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import com.dorritor.global.fragments.FragmentFactory;

/**
 * A dialog that shows a title and a message in a UQDialogView and closes on a touch outside it.
 * The texts travel as arguments, so they survive the fragment being recreated.
 */
public class UQDialogFragment extends DialogFragment {
	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";

	public static UQDialogFragment newInstance(FragmentFactory factory, String message) {
		// Stores a null title, which onCreateDialog then passes to setTitle unchanged.
		return newInstance(factory, null, message);
	}

	public static UQDialogFragment newInstance(FragmentFactory factory, String title, String message) {
		Bundle args = new Bundle(2);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		return factory.createFragment(UQDialogFragment.class, args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		// requestFeature must run before setContentView below, or the window throws. It removes
		// the platform title bar, so only the view's own title shows.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		UQDialogView view = new UQDialogView(getActivity());
		Bundle args = getArguments();
		// Arguments are null when the fragment was created without them, and the view then keeps
		// its default texts.
		if (args != null) {
			view.setTitle(args.getString(ARG_TITLE));
			view.setMessage(args.getString(ARG_MESSAGE));
		}
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
}
