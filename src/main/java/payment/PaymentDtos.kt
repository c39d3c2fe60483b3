package payment

/*
 * The wallet service's names for the bodies and replies that app.payment holds under its own names.
 */

/** The reply of the migration eligibility check. */
typealias MigrationEligibility = app.payment.MigrationEligibleResult

/** The reply of the e-mail verification check. */
typealias EmailVerification = app.payment.EmailVerificationResult

/** The body that registers the device's push token for the wallet. */
typealias DeviceTokenRequest = app.payment.MessageToken

/** The body that migrates a card: its payment id and card id. */
typealias CardMigrationRequest = app.payment.MigrationCardInfo
