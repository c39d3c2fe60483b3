/*
 * Extends RecognizeCallback with a success overload taking a ContentResultWrapper, which
 * PackagePlayManager builds from each V3 result before calling it.
 */
package com.seldero.pp.android.connector;

import com.seldero.pp.android.connector.data.ContentResultWrapper;
import com.seldero.pp.android.connector.model.RecognizeCallback;

public interface RecognizeCallbackWrapper extends RecognizeCallback {

    /**
     * A callback that is called on receiving response from server.
     *
     * @param result
     *            Results of recognition.
     */
    public void onSuccess(ContentResultWrapper result);

}
