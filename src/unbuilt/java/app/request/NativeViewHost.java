/*
 * Contract for a host of native views bound to a Flutter engine through FlutterJNI, with views
 * addressed by an integer id and name.
 */
package app.request;

import io.flutter.embedding.engine.FlutterJNI;

import listeners.Listener;

public interface NativeViewHost {
    void attachJni(FlutterJNI flutterJNI);

    void destroy();

    boolean hasKey(int id, String name);

    void registerView(int id, String name);

    String resolveName(int id, String name);

    void setListener(Listener listener);
}
