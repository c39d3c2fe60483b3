// Stand-in for the Flutter embedding's FlutterView (the engine can't be had and draws nothing): a plain text view
// that names the route of the engine it is attached to.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * A TextView; Flutter's FlutterView is a FrameLayout holding a render surface.
 */
public class FlutterView extends TextView {
    private FlutterEngine engine;

    public FlutterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        engine = flutterEngine;
        setText("Flutter route " + flutterEngine.getInitialRoute());
    }

    public void detachFromFlutterEngine() {
        engine = null;
        setText("");
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return engine;
    }
}
