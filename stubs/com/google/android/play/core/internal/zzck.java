// Play Core's patch-format error (com.google.android.play.core.internal.zzck, which the Play Core in the build lacks).
package com.google.android.play.core.internal;

import java.io.IOException;

public class zzck extends IOException {
    public zzck(String message) {
        super(message);
    }
}
