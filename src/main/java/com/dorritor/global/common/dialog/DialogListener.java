package com.dorritor.global.common.dialog;

import java.util.EventListener;

public interface DialogListener extends EventListener {

	/**
	 * It is called at the time of execution of the positive button
	 * @param input
	 * 			It is the value of the input text.If this is null, input text doesn't exist.
	 */
	void onPositiveClick(final String input);

	/**
	 * Called for the negative button.
	 */
	void onNegativeClick();
}
