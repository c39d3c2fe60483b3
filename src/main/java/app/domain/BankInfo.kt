package app.domain

/** The bank screens' name for a bank of the bank list. */
typealias BankInfo = Bank
