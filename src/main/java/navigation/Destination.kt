package navigation

/**
 * A place the search results navigate to; the plain one is the results' own start, as the reset sends it.
 */
open class Destination
