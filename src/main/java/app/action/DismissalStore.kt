/*
 * DismissalStoreImpl keeps both values in preferences; recordShown stores the current wall-clock
 * time in milliseconds.
 */
package app.action

/**
 * Whether the notification prompt was turned off for good, and when it was last shown (-1 when
 * never), so the prompt can wait before it asks again.
 */
interface DismissalStore {
    fun isDismissed(): Boolean
    fun setDismissed(dismissed: Boolean)
    fun getLastShownTime(): Long
    fun recordShown()
}
