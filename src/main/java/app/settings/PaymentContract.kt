package app.settings

/** The backend API version a region's configuration talks to (the contract its requests follow). */
typealias PaymentContract = api.config.Endpoint.ApiVersion
