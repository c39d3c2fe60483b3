// Stand-in for the Flutter engine under its obfuscated name io.flutter.embedding.engine.a_2 (the engine can't be had).
package io.flutter.embedding.engine;

import android.content.Context;
import java.util.List;

public class a_2 extends FlutterEngine {
    public a_2(Context context, Object entrypoint, List<String> entrypointArgs, String initialRoute) {
        super(context, entrypoint, entrypointArgs, initialRoute);
    }
}
