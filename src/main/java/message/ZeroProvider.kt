package message

/**
 * Supplies the constant 0 on every call.
 */
object ZeroProvider : Function0<Int> {
    override fun invoke(): Int {
        return 0
    }
}
