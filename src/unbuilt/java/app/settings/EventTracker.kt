package app.settings

/** The analytics tracker under the name the single filter screen is given it by. */
typealias EventTracker = analytics.AnalyticsTracker2
