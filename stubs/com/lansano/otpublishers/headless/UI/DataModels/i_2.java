// Stand-in for the OneTrust consent SDK's list entry model (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): a is the entry's id, which a row's click hands on.
package com.lansano.otpublishers.headless.UI.DataModels;

public class i_2 {
    public final String a;

    public i_2(String id) {
        this.a = id;
    }
}
