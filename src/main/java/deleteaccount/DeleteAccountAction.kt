/*
 * Single-method contract that starts account deletion and returns it as a Completable.
 */
package deleteaccount

import io.reactivex.Completable

interface DeleteAccountAction {
    fun execute(deletionConflictCheck: Boolean): Completable
}
