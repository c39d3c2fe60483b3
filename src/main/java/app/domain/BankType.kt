/*
 * Kinds of payment method, each with a two-digit code.
 */
package app.domain

enum class BankType(val code: String) {
  CREDIT_CARD("01"),
  BANK_ACCOUNT("02"),
  D_PAY("11"),
  UNKNOWN("00")
}
