package app.settings

/** The navigator under the name the single filter screen is given it by (its injector hands it a Navigator). */
typealias EventTracker = app.navigation.Navigator
