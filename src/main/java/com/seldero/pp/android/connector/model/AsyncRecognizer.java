/*
 * Runs a snapshot search off the UI thread through PPConnector and hands the outcome to a
 * RecognizeCallback on the UI thread. It also listens for dialog cancellation, so a cancelled
 * dialog can stop the search.
 */
package com.seldero.pp.android.connector.model;

import android.content.DialogInterface;
import android.os.AsyncTask;

public class AsyncRecognizer extends AsyncTask<byte[], Integer, PPConnectorResult>
		implements DialogInterface.OnCancelListener {
	private PPConnector ppConnector;
	private final RecognizeCallback callback;

	public AsyncRecognizer(PPConnector ppConnector, RecognizeCallback callback) {
		this.ppConnector = ppConnector;
		this.callback = callback;
	}

	@Override
	protected PPConnectorResult doInBackground(byte[]... params) {
		// Only the first byte array passed to execute is sent.
		return ppConnector.searchContents(params[0]);
	}

	@Override
	protected void onCancelled() {
		callback.onCancel();
	}

	@Override
	protected void onPostExecute(PPConnectorResult result) {
		if (result == null) {
			callback.onError(0, new Exception());
			return;
		}

		if (result.isOk()) {
			// The callback is cast without a check, so it must implement the versioned interface
			// that matches the parsed body type.
			ContentResult contentResult = (ContentResult) result.getResultBody();
			if (contentResult instanceof ContentResultV1) {
				((RecognizeCallbackV1) callback).onSuccess((ContentResultV1) contentResult);
			} else if (contentResult instanceof ContentResultV2) {
				((RecognizeCallbackV2) callback).onSuccess((ContentResultV2) contentResult);
			} else if (contentResult instanceof ContentResultV3) {
				((RecognizeCallbackV3) callback).onSuccess((ContentResultV3) contentResult);
			}
		} else if (result.isEndOfService()) {
			callback.onEndOfService();
		} else {
			callback.onError(result.getHttpStatusCode(), result.getException());
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Interrupts the running request; AsyncTask then calls onCancelled instead of
		// onPostExecute.
		cancel(true);
	}
}
