/*
 * Declares a style source: getStylesHome returns an untyped Observable, and fetchStyles takes the
 * region, locale, order and a CmsDataType explicitly and returns a Completable.
 */
package app.product2

import com.quamenix.data.cms.entity.CmsDataType

interface StyleSource<StyleBookProductT, StyleHintProductT ,StylesHomeT> {

    fun getStylesHome(): io.reactivex.Observable<*>

     fun fetchStyles(
        productId: String?,
        isStyleBook: Boolean,
        limit: Int,
        region: String?,
        locale: String?,
        order: String,
        style: CmsDataType
    ): io.reactivex.Completable
}
