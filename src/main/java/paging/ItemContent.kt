package paging

/** What a paged list asks of its owner. */
enum class ItemContent {
    /** The list was scrolled near its end: load the next page. */
    loadNext
}
