package app.list.function

class ListFunction(private val kind: Int) :
        Function1<List<*>, Any?> {
    companion object {
        @JvmField
        val NOT_EMPTY = ListFunction(0)

        @JvmField
        val FIRST_OR_NULL = ListFunction(1)
    }

    /**
     * Kind 0 returns a Boolean; any other kind delegates to firstOrNull.
     */
    override fun invoke(list: List<*>): Any? =
        when (kind) {
            0 -> list.isNotEmpty()
            else -> list.firstOrNull()
        }
}
