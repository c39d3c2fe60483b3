// Stand-in for the OneTrust consent SDK's single-choice list adapter (com.lansano: the vendor SDK under an obfuscated
// name; no registry serves it): s is the radio button checked last, a_2 a row holding its button (v).
package com.lansano.otpublishers.headless.UI.adapter;

import android.widget.CompoundButton;

public class t_2 {
    public CompoundButton s;

    public static class a_2 {
        public final CompoundButton v;

        public a_2(CompoundButton button) {
            this.v = button;
        }
    }
}
