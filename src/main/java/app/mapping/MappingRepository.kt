/*
 * Fetches a mapping from the supplier and passes it to the writer, exposing the step as a
 * Completable. The Completable completes once the write returns and fails if fetching or writing
 * throws.
 */
package app.mapping

import app.response.Converter
import io.reactivex.Completable

class MappingRepository<ProductCategoryKeyT> (
        private val mappingSupplier: MappingSupplier,
        private val mappingWriter: MappingWriter,
        private val cache: Converter<ProductCategoryKeyT, Mapping>
) : MappingSource<ProductCategoryKeyT> {

    override fun load(): Completable {

        // the writer's result is dropped; only completion is reported
        return mappingSupplier.getMapping()
                .map {
                    // Runs on whatever thread the supplier's Single emits on, and an exception
                    // thrown here becomes an error of the returned Completable.
                    mappingWriter.write(it)
                    Unit
                }
                .ignoreElement()
    }
}
