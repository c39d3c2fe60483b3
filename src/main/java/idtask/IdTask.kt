/*
 * run deletes the row with id through the store's dao; it runs on whatever thread the caller's
 * stream uses.
 */
package idtask

import io.reactivex.functions.Action
import search.history.SearchHistoryStore

/** A search-history task on one stored row ([kind] 2: delete the row with [id]). */
class IdTask(private val store: SearchHistoryStore<*>, private val kind: Int, private val id: Long) : Action {
    override fun run() {
        store.dao.deleteById(id)
    }
}
