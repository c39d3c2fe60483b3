/*
 * Pairs the taxonomy tree read from taxonomyReader with a keyword suggestion result, which may be
 * null, and converts the pair with keywordSuggestionMapper. The tree is read at call time, so it
 * reflects whatever TaxonomyHandler last wrote.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.KeywordSuggestionResult

internal class TaxonomyTreeReader(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<SPAResponseT<KeywordSuggestionResult>, Any?> {

    override fun invoke(
        response: SPAResponseT<KeywordSuggestionResult>
    ) = viewModel.run {
        keywordSuggestionMapper.convert(
            taxonomyReader.readTaxonomyTree() to response.result
        )
    }
}
