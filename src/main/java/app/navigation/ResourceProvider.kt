package app.navigation

/** The string resolver under the name the single filter screen is given it by. */
typealias ResourceProvider = app.catalogue.StringResolver
