/*
 * Outcome hooks shared by all versions, except success, which each version adds.
 */
package com.seldero.pp.android.connector.model;

public interface RecognizeCallback {
	void onCancel();

	void onEndOfService();

	void onError(int httpStatusCode, Exception exception);
}
