package app.settings

/**
 * Object with no members. Only its identity is available, also as [instance] for the callers that name it so.
 */
object SingletonHolder {
    @JvmField
    val instance: SingletonHolder = this
}
