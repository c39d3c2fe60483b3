package app.productlist

/**
 * A single shared BlockData instance with no content.
 */
object EmptyFilter : BlockData()
