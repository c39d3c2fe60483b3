package app.catalogue

/** The page types under the name the category tabs send them to the assistant's tracking by. */
internal typealias PageParameter = FlutterPageType
