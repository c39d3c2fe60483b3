package app.product2

import com.quamenix.data.common.entity.SPAResponseT

/**
 * Joins the stored taxonomy tree with the keyword suggestions and converts them with
 * keywordSuggestionMapper.
 */
internal class TaxonomyTreeReader(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>
) : Function1<SPAResponseT<Set<KeywordSuggestionSpa>?>, Any> {

    override fun invoke(
        response: SPAResponseT<Set<KeywordSuggestionSpa>?>
    ) = viewModel.run {
        // The response result may be null and is passed to the mapper as it is.
        keywordSuggestionMapper.convert(
            taxonomyReader.readTaxonomyTree() to response.result
        )
    }
}
