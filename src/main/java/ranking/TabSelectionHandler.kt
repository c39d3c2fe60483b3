package ranking

/** The tab screen's error-batch handler under the name it subscribes to tab selections by. */
typealias TabSelectionHandler = BindPagerOnListLoaded
