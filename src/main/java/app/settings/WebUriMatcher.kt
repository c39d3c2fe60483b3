package app.settings

/** Routes a link: matches it to a page id and hands both to its UriPredicate (UriRouter2). */
internal typealias WebUriMatcher = UriRouter2
