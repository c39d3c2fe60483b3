/*
 * Ordinals run 0 to 3, so a new stage must go at the end or the stored stages shift.
 */
package app.action

/**
 * How far the tooltip prompt has gone: never shown, shown once, shown again, then closed for
 * good. Stored by ordinal, so the order stays.
 */
enum class PromptStage {
    UNUSED,
    FIRST,
    MORE,
    CLOSED
}
