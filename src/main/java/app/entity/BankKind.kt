package app.entity

/**
 * A bank's kind (mega bank or local bank), as the bank list response gives it in BankType.
 */
typealias BankKind = app.payment.BankType
