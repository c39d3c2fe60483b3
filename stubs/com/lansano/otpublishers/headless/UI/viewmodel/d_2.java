// Stand-in for the OneTrust consent SDK's state of a vendor list screen (com.lansano: the vendor SDK under an
// obfuscated name; no registry serves it): y holds the purpose filters the user selected (purpose id to name).
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final MutableLiveData<Map<String, String>> y = new MutableLiveData<>(new HashMap<>());
}
