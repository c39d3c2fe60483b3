// Stands in for Play in-app update's context module (obfuscated me.i_2): the application context the update
// component is built from, and the module's kind.
package me;

import android.content.Context;

public final class i_2 {
    public final Context a;
    public final int b;

    public i_2(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }
}
