// Stand-in for the OneTrust consent SDK's purpose list view binding (com.lansano: the vendor SDK under an obfuscated
// name; no registry serves it): r is the select-all consent switch.
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class f_2 {
    public final CompoundButton r;

    public f_2(CompoundButton selectAll) {
        this.r = selectAll;
    }
}
