package app.event

/** The plain data-less event under the name that the filter cells publish it by. */
typealias Notification = app.events.AnalyticsEvent
