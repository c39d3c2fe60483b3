/*
 * A singleton marker whose INSTANCE property returns the object itself.
 */
package app.events

/** A signal that carries no data, published to tell that something happened (a tap, an end). */
object Signal {

    val INSTANCE: Signal get() = this
}
