/*
 * An RxJava Action whose integer kind picks which of the owner's two loading resets it performs.
 */
package app.storelist.ui

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import io.reactivex.functions.Action

/**
 * Ends the store list's loading state once a load completes: kind 1 (store search) clears the
 * search's loading flag, kind 0 (clear search) hides the list's loading indicator, as their error
 * paths do.
 */
class StoreListRetryHandler(private val owner: StoreListUseCaseImpl, private val kind: Int) : Action {
    /**
     * Runs when the subscribed load completes; any kind other than 1, not only 0, takes the
     * hideLoading branch.
     */
    override fun run() {
        if (kind == 1) {
            owner.loadingRelay3.onNext(false)
        } else {
            owner.hideLoading()
        }
    }
}
