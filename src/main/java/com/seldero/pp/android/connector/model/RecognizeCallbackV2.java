/*
 * Adds the success hook that receives parsed version 2 search results.
 */
package com.seldero.pp.android.connector.model;

public interface RecognizeCallbackV2 extends RecognizeCallback {
	void onSuccess(ContentResultV2 contentResult);
}
