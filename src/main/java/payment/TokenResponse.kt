package payment

/** The wallet's name for the d払い OpenID token endpoint's reply. */
typealias TokenResponse = app.payment.DocomoTokenResponse
