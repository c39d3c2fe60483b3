// Stand-in for the OneTrust consent SDK's purpose model (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): a is the purpose's id.
package com.lansano.otpublishers.headless.UI.DataModels;

public class f_2 {
    public final String a;

    public f_2(String id) {
        this.a = id;
    }
}
