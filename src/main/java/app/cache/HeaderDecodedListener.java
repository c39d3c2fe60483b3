/*
 * Passes each header callback from Android's ImageDecoder, along with the handle fixed at
 * construction, to the static FlutterJNI.a method, which sees the decoder, image info and source
 * unchanged.
 */
package app.cache;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

// Forwards the decoded image header to the native Flutter handle
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final long nativeHandle;

    public HeaderDecodedListener(long j) {

        nativeHandle = j;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo,
                                      ImageDecoder.Source source) {
        FlutterJNI.a(nativeHandle, imageDecoder, imageInfo, source);
    }
}
