package app.action

/** How far a prompt has gone: not shown yet, shown once, shown again, or closed for good. */
enum class PromptStage {
    UNUSED,
    FIRST,
    MORE,
    CLOSED
}
