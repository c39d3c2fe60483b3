/*
 * Wraps a Lock, a ReentrantLock by default, as Lockable; lock can be overridden but unlock cannot.
 */
package storage

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

public open class LockHolder(public val lock: Lock = ReentrantLock()) : Lockable {
    public override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
