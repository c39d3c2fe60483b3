package common

/**
 * The one value sent on a stream whose events carry no data, only that something happened.
 */
object DepositType {

    /** The same value, under the name Java-style callers use. */
    val INSTANCE: DepositType
        get() = this
}
