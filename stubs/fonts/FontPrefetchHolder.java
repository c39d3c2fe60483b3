// Stand-in for the Flutter engine's loader task that R8 folded under fonts.FontPrefetchHolder: b the loader it runs
// for, whose e is the engine's native interface that prefetches the default font manager.
package fonts;

import io.flutter.embedding.engine.FlutterJNI;

public class FontPrefetchHolder {
    public static final class Loader {
        public final FlutterJNI e;

        public Loader(FlutterJNI flutterJNI) {
            this.e = flutterJNI;
        }
    }

    public final Loader b;

    public FontPrefetchHolder(Loader loader) {
        this.b = loader;
    }
}
