package app.settings

/** Tells the home screen that the messages were opened and that it is to go to them. */
object ClickMessagesEvent : app.events.AnalyticsEvent()
