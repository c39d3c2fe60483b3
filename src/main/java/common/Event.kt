package common

/**
 * A signal with no payload: the pay screen's subjects emit it to say that something happened.
 */
object Event
