/*
 * AccountPrefs implements it, and its mergeFrom takes another store of this type.
 */
package app.action

/**
 * Read access to an account's stored device-auth hashes; null until a hash has been saved.
 */
interface AccountReadPrefs {
    fun getLoginHash(): String?
    fun getDeviceHash(): String?
}
