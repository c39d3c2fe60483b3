// Stands in for Firebase messaging's shared-preferences queue under its obfuscated name: the preferences (a), the key it is stored under (b), the item separator (c) and the items (d, guarded by itself).
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class x_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public x_2(SharedPreferences preferences, String key, String separator) {
        this.a = preferences;
        this.b = key;
        this.c = separator;
    }
}
