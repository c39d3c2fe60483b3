/*
 * A single global slot for a b_2 instance.
 */
package embedded

import io.flutter.embedding.engine.b_2

/**
 * The app's one Flutter engine group, made by the Application at start; every Flutter screen's engine
 * comes from it.
 */
object FlutterHolder {
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var instance: b_2
}
