// The type of a library's static listener that R8 merged into app.util.DebugLogger (beside its executor and pending
// count); the app sets none and calls none of its members, so only the type stands here.
package app.util

interface Listener
