/*
 * An RxJava Action. When run, it clears everything the store's dao holds, and an exception from
 * clear passes straight to the caller.
 */
package loadtask

import io.reactivex.functions.Action
import search.history.SearchHistoryStore

/**
 * A search-history task without an argument ([kind] 3: SearchHistoryStore.getAll, which empties the
 * stored history).
 */
class LoadTask(private val store: SearchHistoryStore<*>, private val kind: Int) : Action {
    override fun run() {
        store.dao.clear()
    }
}
