/*
 * Both aliases name one class, so they are interchangeable anywhere.
 */
package app.paycard

/*
 * The pay screen's other names for the wallet's usage-restriction dialog.
 */

typealias PaymentErrorDialog = UqpayInfoDialog

typealias PaymentInfoDialog = UqpayInfoDialog
