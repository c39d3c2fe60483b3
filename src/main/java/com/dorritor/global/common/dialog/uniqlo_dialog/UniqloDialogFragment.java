/*
 * Builds a full-screen dialog with a transparent window from a layout, fills in the title, message
 * and two button labels from the fragment arguments, and reports how it closed through an optional
 * ResultReceiver. Each button and the close control install a listener that records a Result in
 * result_ and dismisses the dialog, and onDismiss then sends that value. Because result_ starts as
 * CANCELLED, any dismissal without a button press, such as back or a touch outside, reports
 * CANCELLED.
 */
package com.dorritor.global.common.dialog.uniqlo_dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.alert_dialog.UQDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;

/**
 * Modal dialog with a title, a message and up to two buttons.
 * A close button is shown when neither button has a label.
 */
public final class UniqloDialogFragment extends UQDialogFragment {
	//--------------------------------------------------
	// region constants
	//--------------------------------------------------
	/** The key of result. */
	public static final String BUNDLE_KEY_RESULT = "result";
	/**
	 * Argument keys shared by newInstance and the lifecycle methods; any of the stored values may
	 * be null.
	 */
	private static final String ARG_KEY_TITLE = "ARG_KEY_TITLE";
	private static final String ARG_KEY_MESSAGE = "ARG_KEY_MESSAGE";
	private static final String ARG_KEY_POSITIVE_BUTTON = "ARG_KEY_POSITIVE_BUTTON";
	private static final String ARG_KEY_NEGATIVE_BUTTON = "ARG_KEY_NEGATIVE_BUTTON";
	private static final String ARG_KEY_RESULT_RECEIVER = "ARG_KEY_RESULT_RECEIVER";

	//--------------------------------------------------
	// region enums
	//--------------------------------------------------
	public enum Result {
		/**
		 * Sent to the receiver under BUNDLE_KEY_RESULT as a Serializable.
		 */
		POSITIVE_BUTTON_CLICKED,
		NEGATIVE_BUTTON_CLICKED,
		CANCELLED
	}

	//--------------------------------------------------
	// region fields
	//--------------------------------------------------
	private Result result_ = Result.CANCELLED;

	//--------------------------------------------------
	// region factory
	//--------------------------------------------------
	/**
	 * Create an instance.
	 *
	 * @param fragmentFactory
	 * 		An instance of FragmentFactory.
	 * @param title
	 * @param message
	 * @param positiveButton
	 * @param negativeButton
	 * @param resultReceiver
	 * 		Target ResultReceiver when dialog dismissed.
	 * @return
	 */
	public static UniqloDialogFragment newInstance(FragmentFactory fragmentFactory, @Nullable String title, @Nullable String message,
	                                               @Nullable String positiveButton, @Nullable String negativeButton, @Nullable ResultReceiver resultReceiver) {
		Bundle bundle = new Bundle();
		bundle.putString(ARG_KEY_TITLE, title);
		bundle.putString(ARG_KEY_MESSAGE, message);
		bundle.putString(ARG_KEY_POSITIVE_BUTTON, positiveButton);
		bundle.putString(ARG_KEY_NEGATIVE_BUTTON, negativeButton);
		bundle.putParcelable(ARG_KEY_RESULT_RECEIVER, resultReceiver);
		return fragmentFactory.createFragment(UniqloDialogFragment.class, bundle);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		// requestFeature must come before setContentView, so the title bar is removed first.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		dialog.setContentView(R.layout.uniqlo_dialog_fragment);
		// The window's default background is replaced with a transparent one, so only the inflated
		// layout draws.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// A touch outside cancels the dialog without a click listener, so result_ stays CANCELLED.
		dialog.setCanceledOnTouchOutside(true);

		// Title
		configureTextView(dialog.findViewById(R.id.dialog_title), getArguments().getString(ARG_KEY_TITLE));
		// Message
		configureTextView(dialog.findViewById(R.id.dialog_message), getArguments().getString(ARG_KEY_MESSAGE));
		// Positive button, Negative button
		View positiveButton = dialog.findViewById(R.id.positive_button);
		// configureTextView hides a button whose label is null or empty; the listener is attached
		// either way, but a GONE view receives no taps.
		configureTextView(positiveButton, getArguments().getString(ARG_KEY_POSITIVE_BUTTON));
		positiveButton.setOnClickListener(new DialogButtonOnClickListener(Result.POSITIVE_BUTTON_CLICKED));
		View negativeButton = dialog.findViewById(R.id.negative_button);
		configureTextView(negativeButton, getArguments().getString(ARG_KEY_NEGATIVE_BUTTON));
		negativeButton.setOnClickListener(new DialogButtonOnClickListener(Result.NEGATIVE_BUTTON_CLICKED));

		// When both labels are null or empty, the close button and margin view show and the button
		// area hides. With only a positive label, the button area shows and the close button
		// hides.
		boolean closeButtonShown = positiveButton.getVisibility() == View.GONE && negativeButton.getVisibility() == View.GONE;

		View closeButton = dialog.findViewById(R.id.btn_close);
		closeButton.setVisibility(closeButtonShown ? View.VISIBLE : View.GONE);
		closeButton.setOnClickListener(new DialogButtonOnClickListener(Result.CANCELLED));

		View buttonArea = dialog.findViewById(R.id.dialog_button_area);
		buttonArea.setVisibility(closeButtonShown ? View.GONE : View.VISIBLE);
		dialog.findViewById(R.id.dialog_margin).setVisibility(closeButtonShown ? View.VISIBLE : View.GONE);

		// The background view cancels on tap only when the fragment is cancelable.
		if (isCancelable()) {
			dialog.findViewById(R.id.dialog_background).setOnClickListener(new DialogButtonOnClickListener(Result.CANCELLED));
		}

		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// With no receiver nothing is sent; otherwise the result code is always 0 and the outcome
		// travels in the bundle.
		ResultReceiver resultReceiver = getArguments().getParcelable(ARG_KEY_RESULT_RECEIVER);
		if (resultReceiver != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(BUNDLE_KEY_RESULT, result_);
			resultReceiver.send(0, bundle);
		}
	}

	//--------------------------------------------------
	// region methods
	//--------------------------------------------------
	private void configureTextView(View view, String text) {
		// Views that are not TextViews are left unchanged.
		if (!(view instanceof TextView))
			return;
		if (!TextUtils.isEmpty(text)) {
			((TextView)view).setText(text);
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	//--------------------------------------------------
	// region inner classes
	//--------------------------------------------------
	private class DialogButtonOnClickListener implements View.OnClickListener {
		private final Result resultToSet_;

		private DialogButtonOnClickListener(Result resultToSet) {
			resultToSet_ = resultToSet;
		}

		@Override
		public void onClick(View v) {
			// result_ is set before dismissing, so onDismiss, which runs as a result of the
			// dismissal, sends this value.
			result_ = resultToSet_;
			UniqloDialogFragment.this.dismiss();
		}
	}
}
