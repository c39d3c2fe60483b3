/*
 * Contract for producing a Mapping asynchronously as a single-value RxJava stream.
 */
package app.mapping

import io.reactivex.Single

interface MappingSupplier {

    fun getMapping(): Single<Mapping>
}
