// Stand-in for the Flutter embedding's FlutterActivity (the engine can't be had and runs no Dart): an activity that,
// once its subclass has been created, shows a FlutterView attached to the engine that provideFlutterEngine gives.
package io.flutter.embedding.android;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends FragmentActivity {
    private FlutterView flutterView;

    /** The engine to show; null shows none. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (flutterView == null) {
            FlutterEngine engine = provideFlutterEngine(this);
            if (engine != null) {
                flutterView = new FlutterView(this);
                flutterView.attachToFlutterEngine(engine);
                setContentView(flutterView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
            flutterView = null;
        }
        super.onDestroy();
    }
}
