package app.settings

/**
 * Object with no members. Only its identity is available.
 */
object SingletonHolder
