/*
 * Contract for anything that loads mapping data and reports only completion or error.
 */
package app.mapping

import io.reactivex.Completable

interface MappingSource<ProductCategoryKeysT> {
    fun load(): Completable
}
