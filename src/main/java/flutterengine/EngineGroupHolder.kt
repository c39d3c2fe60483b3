/*
 * Stores nothing itself: each read of engineGroup returns whatever FlutterHolder.instance holds at
 * that moment.
 */
package flutterengine

import embedded.FlutterHolder
import io.flutter.embedding.engine.b_2

/**
 * Hands the engine group the Application made (held by [FlutterHolder]) to the engine bindings.
 */
object EngineGroupHolder {
    val engineGroup: b_2
        get() = FlutterHolder.instance
}
