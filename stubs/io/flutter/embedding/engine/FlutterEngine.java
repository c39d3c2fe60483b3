// Stand-in for the Flutter engine (it can't be had here and runs no Dart): an engine made with an entrypoint,
// its arguments and an initial route, whose executor (field c) carries the messenger of its method channels.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Collections;
import java.util.List;

public class FlutterEngine {
    public final DartExecutor c;
    private final Context context;
    private final String initialRoute;

    public FlutterEngine(Context context, Object entrypoint, List<String> entrypointArgs, String initialRoute) {
        this.context = context;
        this.c = new DartExecutor(entrypoint, entrypointArgs == null ? Collections.<String>emptyList() : entrypointArgs);
        this.initialRoute = initialRoute == null ? "/" : initialRoute;
    }

    public DartExecutor getDartExecutor() {
        return c;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public Context getContext() {
        return context;
    }
}
