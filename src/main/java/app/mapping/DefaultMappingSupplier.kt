/*
 * Supplies a fixed mapping, with status "ok" and an empty sections list, emitted once as a Single.
 */
package app.mapping

import io.reactivex.Single

class DefaultMappingSupplier : MappingSupplier {

    override fun getMapping(): Single<Mapping> {

        val result = Mapping(MappingResult())

        return Single.just(result)
    }
}
