package catalogue

/** The page types under the name the product list tabs put them in a page's address by. */
internal typealias UrlParam = app.catalogue.FlutterPageType
