package app.settings

/** The user's country under the name the single filter screen keeps it by. */
typealias Region = CountryCode
