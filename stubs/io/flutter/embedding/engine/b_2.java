// Stand-in for the Flutter engine group under its obfuscated name io.flutter.embedding.engine.b_2 (the engine can't
// be had): makes engines from options b_3 (entrypoint b, initial route c, entrypoint arguments d).
package io.flutter.embedding.engine;

import android.content.Context;
import java.util.List;

public class b_2 {
    public static class b_3 {
        public final Context a;
        public Object b;
        public String c;
        public List<String> d;

        public b_3(Context context) {
            this.a = context;
        }
    }

    private final Context context;

    /**
     * args are ignored; Flutter's group passes them to the Dart VM.
     */
    public b_2(Context context, String[] args) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A new engine of this group, started with the options' entrypoint, arguments and initial route. */
    public a_2 a(b_3 options) {
        return new a_2(options.a != null ? options.a : context, options.b, options.d, options.c);
    }
}
