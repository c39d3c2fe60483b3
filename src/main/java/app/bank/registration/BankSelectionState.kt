/*
 * A field holds exactly one of these at a time, so missing digits and an unconfirmed code are
 * never reported together.
 */
package app.bank.registration

/**
 * The branch code's state on the bank account form: fine, too few digits, or not confirmed by
 * the server.
 */
enum class BankSelectionState {
    NONE,
    MISSING_DIGITS,
    NO_CONFIRMATION
}
