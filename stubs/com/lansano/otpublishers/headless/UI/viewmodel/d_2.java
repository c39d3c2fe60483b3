// Stand-in for the OneTrust consent SDK's state of a vendor list screen (com.lansano: the vendor SDK under an
// obfuscated name; no registry serves it): y holds the purpose filters the user selected (purpose id to name), t the
// SDK, w the vendor list type shown ("iab", "google", "general"); s() reloads the list.
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final MutableLiveData<Map<String, String>> y = new MutableLiveData<>(new HashMap<>());
    public com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK t;
    public final MutableLiveData<String> w = new MutableLiveData<>("general");
    /** The vendor row the list was last at, which the screen scrolls back to. */
    public int s;
    public final MutableLiveData<org.json.JSONObject> vendors = new MutableLiveData<>(new org.json.JSONObject());

    /** Reloads the vendors of the type shown from the SDK. */
    public void s() {
        if (t != null) {
            vendors.setValue(t.getVendorListUI(w.getValue()));
        }
    }
}
