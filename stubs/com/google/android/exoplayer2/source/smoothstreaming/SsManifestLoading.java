// Stand-in for the manifest refresh task of ExoPlayer's SsMediaSource that R8 folded into the app (exoplayer-smoothstreaming
// 2.19.1 keeps startLoadingManifest private): y(source) starts loading the source's manifest again, through the library's
// own method.
package com.google.android.exoplayer2.source.smoothstreaming;

import java.lang.reflect.Method;

public final class SsManifestLoading {

    private SsManifestLoading() {
    }

    public static void y(SsMediaSource source) {
        try {
            Method startLoadingManifest = SsMediaSource.class.getDeclaredMethod("startLoadingManifest");
            startLoadingManifest.setAccessible(true);
            startLoadingManifest.invoke(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
