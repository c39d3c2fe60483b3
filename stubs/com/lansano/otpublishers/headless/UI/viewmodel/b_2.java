// Stand-in for the OneTrust consent SDK's purpose list state (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): the purposes shown (F), the ids collected for a consent update (B), those ids by group key (C,
// keys mapped by z), the SDK (r); q() reloads the purposes from the SDK's consent data.
package com.lansano.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    /** Maps a purpose id to the key of its consent group; a purpose with no group maps to null. */
    public static class KeyMap {
        public final Map<String, String> keys = new LinkedHashMap<>();

        public String c(String purposeId) {
            return keys.get(purposeId);
        }
    }

    public final ArrayList<String> B = new ArrayList<>();
    public final LinkedHashMap<String, List<String>> C = new LinkedHashMap<>();
    public final MutableLiveData<List<f_2>> F = new MutableLiveData<>(new ArrayList<>());
    public final KeyMap z = new KeyMap();
    public OTPublishersHeadlessSDK r;
    /** The purpose row the list was last at, which the screen scrolls back to. */
    public int y;

    /** Reloads the purposes; the SDK here holds no downloaded purposes, so the list stays as it is. */
    public void q() {
        F.setValue(F.getValue());
    }
}
