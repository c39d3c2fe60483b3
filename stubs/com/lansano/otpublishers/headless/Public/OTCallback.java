// Stand-in for the OneTrust consent SDK's OTCallback (com.onetrust.otpublishers.headless, under the name the code
// uses; no registry serves it): told when the SDK's start succeeds or fails.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
