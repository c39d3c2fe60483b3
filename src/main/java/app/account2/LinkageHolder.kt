package app.account2

import com.quamenix.data.account.entity.AccountLinkageResult
import io.reactivex.Completable

/**
 * Shared mutable state with no synchronisation, so writers need to run on one thread.
 */
class LinkageHolder {
    var linkageResult: AccountLinkageResult? = null
    var dirty: Boolean = false

    /**
     * Stores a new linkage result when subscribed to, as [LinkageUpdateTask] does: [dirty] is the
     * new flag, [keepUid] keeps the stored uid on the new result (else the stored member, device
     * and pay data are kept).
     */
    fun update(dirty: Boolean, keepUid: Boolean, result: AccountLinkageResult?): Completable =
        Completable.fromAction(LinkageUpdateTask(keepUid, this, dirty, result))
}
