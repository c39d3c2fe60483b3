// Stands in for Firebase messaging's in-app service connection under its obfuscated name; a_2 is one bind request: its intent (a) and the task finished when it is handled (b).
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class h0_2 {
    private h0_2() {
    }

    public static final class a_2 {
        public final Intent a;
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public a_2(Intent intent) {
            this.a = intent;
        }
    }
}
