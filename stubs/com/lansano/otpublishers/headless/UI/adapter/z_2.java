// Stand-in for a OneTrust consent SDK TV list adapter (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): its row a_2 hands the id of the entry clicked to the screen's callback (y or z).
package com.lansano.otpublishers.headless.UI.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class z_2 {
    public static class a_2 {
        public static int A;
        public final Function1<String, Unit> z;

        public a_2(Function1<String, Unit> onClick) {
            this.z = onClick;
        }
    }
}
