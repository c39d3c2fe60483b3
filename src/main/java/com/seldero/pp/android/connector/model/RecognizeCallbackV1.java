/*
 * Adds the success hook that receives parsed version 1 search results.
 */
package com.seldero.pp.android.connector.model;

public interface RecognizeCallbackV1 extends RecognizeCallback {
	void onSuccess(ContentResultV1 contentResult);
}
