/*
 * A process-wide mutable flag, held in an object and true each time the process starts.
 */
package app.webview

/**
 * Whether the app may ask for a review after the next completed purchase: [pendingReview] is set
 * for each run of the app and cleared once the feedback dialog or the in-app review was shown.
 */
object AppReviewState {
    @JvmField
    val pendingReview = Flag(true)

    /** A flag as the web screen reads it: [b] is its value, [s] sets it. */
    class Flag(@JvmField var b: Boolean) {
        // Does the same as assigning b; both are public, so every reader sees a write made either
        // way.
        fun s(value: Boolean) {
            b = value
        }
    }
}
