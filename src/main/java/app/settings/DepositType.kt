package app.settings

/** The plain data-less event under the name that the settings, favourite and home screens use for it. */
typealias DepositType = app.events.AnalyticsEvent
