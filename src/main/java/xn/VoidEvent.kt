package xn

/** An event that carries no data: it only tells that something happened. */
object VoidEvent
