package app.event

/**
 * Emitted when the home screen's filter is to be shown.
 */
object ShowHomeFilter
