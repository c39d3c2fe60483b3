package app.events

/** The payment screens' name for the error a view model emits. */
typealias ErrorEvent = errors.ErrorUiModel
