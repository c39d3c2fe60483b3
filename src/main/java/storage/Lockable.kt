/*
 * A two-method interface; it enforces no state or call order.
 */
package storage

/**
 * Something that can be locked and unlocked, as LockHolder does with its Lock.
 */
interface Lockable {
    fun lock()
    fun unlock()
}
