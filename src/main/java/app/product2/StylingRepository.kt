/*
 * Fetches styling data and republishes the home result through a shared subject. fetchStyles picks
 * one of two styling endpoints by favorite mode and applies the common response error handling. It
 * passes the response through StylingFetcher, then hands the success to HomeStylingHandler, which
 * emits a keyed pair on resultSubject. The returned Completable only signals success or failure. A
 * subscriber to getStylesHome must subscribe before a fetch succeeds to see its result, since a
 * PublishSubject does not replay.
 */
package app.product2

import favorites.FavoritesApi

import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.product.entity.HomeStylingDataSet
import com.quamenix.data.product.entity.ProductStyleBookResult
import com.quamenix.data.product.entity.ProductStyleHintResult
import app.response.Converter
import app.response.handleResponseErrors
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StylingRepository<StyleBookProductT : Any, StyleHintProductT : Any, StylesHomeT : Any>(
    val context: ProductSearchRepository,
    val scheduler: FavoritesApi,
    val styleBookMapper: Converter<StyleBookProductT, ProductStyleBookResult>,
    val styleHintMapper: Converter<StyleHintProductT, ProductStyleHintResult>,
    val homeMapper: Converter<StylesHomeT, HomeStylingDataSet>
) : StyleSource<StyleBookProductT, StyleHintProductT, StylesHomeT> {

    /**
     * Shared by every fetch: results from different requests are told apart only by the string key
     * that HomeStylingHandler builds.
     */
    val resultSubject = PublishSubject.create<Pair<String, StylesHomeT>>()

    override fun fetchStyles(
        styleIds: String?,
        favoriteMode: Boolean,
        page: Int,
        hashTags: String?,
        productIds: String?,
        order: String,
        dataType: CmsDataType
    ): Completable {
        // With favoriteMode true, getStylingSb is called, and it takes no hashtag argument. So
        // hashTags reaches the request only when favoriteMode is false.
        val upstream = if (favoriteMode) {
            context.api.getStylingSb(
                context.session.clientId,
                context.session.locale,
                styleIds,
                order,
                page,
                null,
                productIds
            )
        } else {
            context.api.getStylingSh(
                context.session.clientId,
                context.session.locale,
                styleIds,
                order,
                page,
                null,
                hashTags,
                productIds
            )
        }.handleResponseErrors(context.scheduler)

        // Nothing runs until the Completable is subscribed. The result is emitted inside
        // doOnSuccess before completion is signalled, and errors from the fetcher or the handler
        // arrive as onError.
        return upstream
            .flatMap(StylingFetcher(this, favoriteMode))
            .doOnSuccess(HomeStylingHandler(dataType, favoriteMode, styleIds, productIds, hashTags, this))
            .ignoreElement()
    }

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing values into it.
     */
    override fun getStylesHome(): Observable<Pair<String, StylesHomeT>> {
        return resultSubject.hide()
    }
}
