/*
 * Aliases only; DPayAccountItem is internal, so that name is visible only within this module.
 */
package payment

/*
 * The card list's names for the rows of the registered payment methods.
 */

typealias BankAccountItem = BankListItem

typealias CreditCardItem = CardListItem

internal typealias DPayAccountItem = DPayCardItem

/** A row offering to add a kind of payment method. */
typealias RegisterOptionItem = PaymentListCell
