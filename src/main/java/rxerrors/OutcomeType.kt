package rxerrors

/**
 * Enum to classify and tag how each flow completed.
 *
 * - Success = no errors, everything was happy path
 * - Error = everything else
 */
enum class OutcomeType {
    /**
     * Any outcome with an error, however partial, is tagged Error.
     */
    Success,
    Error
}
