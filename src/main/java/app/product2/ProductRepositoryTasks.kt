/*
 * Small callable and function objects that the product repository's Rx chains run lazily. Two
 * Callables read the stored taxonomy, an Action saves and publishes the home gender tab, and a
 * function wraps a taxonomy response as a Single. Each object holds only the repository and its
 * arguments. It does its work when the Rx operator that holds it calls it, on that operator's
 * thread.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductTaxonomy
import com.quamenix.data.product.entity.ProductTaxonomyResult
import extensions.CommonUtils
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/** [functions.RxConsumerAdapter] under the name the repository's response handlers are handed in with. */
typealias ResultConsumerAdapter<T> = functions.RxConsumerAdapter<T>

/** A listing product's single l1 id as the id list a recommendation result holds. */
fun String?.toL1IdOrNull(): List<String>? = this?.let { listOf(it) }

/** The stored taxonomy tree through the repository's taxonomy mapper (kind picks the R8-merged caller). */
class RepositoryCallable(
    private val repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    @Suppress("unused") private val kind: Int
) : Callable<Any> {
    /**
     * The result type is Any, so !! makes a null result from the mapper fail with
     * NullPointerException instead of passing on.
     */
    override fun call(): Any = repository.run { taxonomyMapper.convert(taxonomyReader.readTaxonomyTree()) }!!
}

/** The category data of the stored taxonomy for a gender, category and subcategory id. */
class TaxonomyIdsCallable(
    private val repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    private val genderId: Int?,
    private val categoryId: Int?,
    private val subcategoryId: Int?
) : Callable<Any> {
    /**
     * resolveTaxonomy always gets null as its second argument here; only the gender, category and
     * subcategory ids are passed. A null result throws NullPointerException through !!.
     */
    override fun call(): Any = repository.resolveTaxonomy(genderId, null, categoryId, subcategoryId)!!
}

/**
 * Stores the chosen home gender tab ([index]) and publishes it; kind 1 is the gender-guided list's call.
 */
class AlternateRecommendationsCallable(
    private val repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    private val index: Int,
    @Suppress("unused") private val kind: Int
) : Action {
    override fun run() {
        // The index is stored before it is published, so a subscriber reacting to the emission
        // already reads the new value from the preferences.
        CommonUtils.putInt(repository.genderPrefs, "product_home_spinner_gender", index)
        repository.genderObservable.onNext(index)
    }
}

/** The taxonomy response as the stored-taxonomy form that [TaxonomyHandler] writes. */
object PersonalizedProductsTransform : (SPAResponseT<ProductTaxonomyResult>) -> SingleSource<ProductTaxonomy> {
    /**
     * The status and the result are copied as they are. The Single emits at once and has no error
     * path.
     */
    override fun invoke(response: SPAResponseT<ProductTaxonomyResult>): SingleSource<ProductTaxonomy> =
        Single.just(ProductTaxonomy(response.status, response.result))
}
