// Stand-in for the Flutter engine's native interface FlutterJNI (the engine can't be had): the members the code calls,
// done with the platform's own image decoder and ICU instead of the engine.
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;
import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;

public class FlutterJNI {
    /** The header callback of an image decode: the engine decodes into software bitmaps. */
    public static void a(long nativeHandle, ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Only sets the allocator; Flutter's callback also reports the image size to the native
        // decoder.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public boolean isCodePointEmoji(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI);
    }

    public boolean isCodePointVariantSelector(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.VARIATION_SELECTOR);
    }

    /** The engine prefetches its default font manager off the main thread; the stand-in has no font manager to load. */
    public void prefetchDefaultFontManager() {
    }
}
