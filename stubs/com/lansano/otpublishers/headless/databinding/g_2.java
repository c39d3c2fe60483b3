// Stand-in for the OneTrust consent SDK's searchable vendor list view binding (com.lansano: the vendor SDK under an
// obfuscated name; no registry serves it): c is the select-all consent switch.
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class g_2 {
    public final CompoundButton c;

    public g_2(CompoundButton selectAll) {
        this.c = selectAll;
    }
}
