/*
 * The two transition kinds a caller can pick: none or a fade.
 */
package transition

public enum class TransitionType {
    NONE,
    FADE
}
