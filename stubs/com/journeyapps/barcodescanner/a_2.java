// Stand-in for zxing-android-embedded's camera preview under the obfuscated name a_2 that R8 gave it, for the
// rotation task folded into the app: a(preview) is the library's private rotation change (restart an active preview
// so it opens in the new orientation), done through CameraPreview's public pause/resume; c is its rotation callback
// (this$0 the preview).
package com.journeyapps.barcodescanner;

import android.content.Context;

public class a_2 extends CameraPreview {

    public a_2(Context context) {
        super(context);
    }

    public static void a(a_2 preview) {
        if (preview.isActive()) {
            preview.pause();
            preview.resume();
        }
    }

    public static final class c {
        public final a_2 this$0;

        public c(a_2 preview) {
            this.this$0 = preview;
        }
    }
}
