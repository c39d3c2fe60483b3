/*
 * Keeps the favourite ids in one preference string and mirrors every save into a BehaviorSubject.
 * get reads the file, while observe follows the subject.
 */
package app.product3

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** [FavoriteAllLocal] in a preferences file: the ids are kept as one comma-separated value. */
class FavoriteLocalSource(private val holder: SharedPreferenceHolder) : FavoriteAllLocal {

    /**
     * Seeded with the ids read at construction, so a new subscriber gets the stored list at once.
     */
    private val subject: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(get())

    /**
     * Empty pieces are dropped: an empty stored string gives [] rather than [""], and "a,,b" gives
     * [a, b].
     */
    override fun get(): List<String> =
        holder.preferences.getString(KEY_L2_IDS, "").orEmpty().split(',').filter { it.isNotEmpty() }

    override fun save(l2Ids: List<String>) {
        // apply updates the preferences in memory and writes the file in the background. The
        // subject is updated straight after, so observers see the new list without waiting for the
        // disk.
        holder.preferences.edit().putString(KEY_L2_IDS, l2Ids.joinToString(",")).apply()
        subject.onNext(l2Ids)
    }

    /**
     * hide stops callers from casting the stream back to the subject and emitting into it.
     */
    override fun observe(): Observable<List<String>> = subject.hide()

    companion object {
        private const val KEY_L2_IDS = "favorite_l2_ids"
    }
}
