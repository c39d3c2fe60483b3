// Stand-in for the Flutter embedding's FlutterActivity (the engine can't be had and runs no Dart): an activity that,
// once its subclass has been created, shows a FlutterView attached to the engine that the subclass's
// provideFlutterEngine(Context) gives, when it has that method (declared by the app's bridge interface, so looked up
// by name here).
package io.flutter.embedding.android;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Extends FragmentActivity, whereas Flutter's FlutterActivity extends Activity.
 */
public class FlutterActivity extends FragmentActivity {
    private FlutterView flutterView;

    private FlutterEngine engineOfSubclass() {
        try {
            Method provider = getClass().getMethod("provideFlutterEngine", Context.class);
            Object engine = provider.invoke(this, this);
            return engine instanceof FlutterEngine ? (FlutterEngine) engine : null;
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set up at first start, not in onCreate; with no provided engine nothing shows, where
        // Flutter makes its own engine.
        if (flutterView == null) {
            FlutterEngine engine = engineOfSubclass();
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
