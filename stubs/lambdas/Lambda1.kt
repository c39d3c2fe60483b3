// Kotlin's one-argument function type as R8 left it in app.util.DebugLogger (a coroutine's onCancellation handler).
package lambdas

typealias Lambda1 = (Throwable) -> Unit
