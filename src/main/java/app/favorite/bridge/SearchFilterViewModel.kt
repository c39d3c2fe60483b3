package app.favorite.bridge

/** The filter sheet's view model under the name its flag cells take it by. */
typealias SearchFilterViewModel = FilterViewModel2
