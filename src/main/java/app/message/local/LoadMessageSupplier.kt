/*
 * Adds one id to a JSON list stored in a file, choosing the news or message store by kind, and
 * skips the write when the id is already present.
 */
package app.message.local

import java.io.FileWriter

/**
 * Marks one item as read: kind 0 adds a news id to the news read list (unreadObservable), any other
 * kind adds a message id to the message read list (messageObservable). An id already listed is kept once.
 */
internal class LoadMessageSupplier(
    private val repository: MessageRepositoryImpl<*>,
    private val id: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val read = if (kind == 0) repository.tokenListStore.readStringList else repository.hashListStore.readStringList
        // Example: the list holds ["a","b"]; id "a" returns here with no write, while id "c" goes
        // on.
        if (read != null && id in read) return
        val file = if (kind == 0) repository.tokenListStore.listFile else repository.hashListStore.listFile
        val gson = if (kind == 0) repository.tokenListStore.gson else repository.hashListStore.gson
        // The file is truncated and the whole list is rewritten, so ["a","b"] plus "c" becomes
        // ["a","b","c"], and a null list becomes ["c"]; use closes the writer even when writing
        // throws.
        FileWriter(file, false).use { writer -> gson.toJson(read.orEmpty() + id, writer) }
    }
}
