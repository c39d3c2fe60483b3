// Stand-in for the Flutter engine's DartExecutor (the engine can't be had and runs no Dart): holds the entrypoint
// the engine was started with and the messenger (field d) its channels use.
package io.flutter.embedding.engine.dart;

import java.util.List;

public class DartExecutor {
    public final DartMessenger d = new DartMessenger();
    private final Object entrypoint;
    private final List<String> entrypointArgs;

    public DartExecutor(Object entrypoint, List<String> entrypointArgs) {
        this.entrypoint = entrypoint;
        this.entrypointArgs = entrypointArgs;
    }

    public Object getEntrypoint() {
        return entrypoint;
    }

    public List<String> getEntrypointArgs() {
        return entrypointArgs;
    }
}
