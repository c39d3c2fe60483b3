package app.events

/** The payment screens' name for the error a view model emits. */
typealias ErrorEvent = errors.ErrorUiModel

/** The card registration's name for the same error. */
typealias RegistrationException = errors.ErrorUiModel
