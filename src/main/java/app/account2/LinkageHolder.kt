package app.account2

import com.quamenix.data.account.entity.AccountLinkageResult

/**
 * Shared mutable state with no synchronisation, so writers need to run on one thread.
 */
class LinkageHolder {
    var linkageResult: AccountLinkageResult? = null
    var dirty: Boolean = false
}
