package com.seldero.pp.android.connector.model;

/**
 * Defines a RecognizeCallbackV3 interface
 */
public interface RecognizeCallbackV3 extends RecognizeCallback {
    /**
     * Handles success of request for recognition
     * 
     * @param result
     */
    void onSuccess(ContentResultV3 result);
}
