/*
 * Wraps ProductApi calls with the region, locale and device taken from the RequestContext, and
 * passes each returned Single through handleResponseErrors with the scheduler provider. Callers
 * supply only the values specific to each request, and fixed values such as httpFailure set to
 * true are filled in here.
 */
package app.product2

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import app.response.joinCommaSeparated

class ProductSearchRepository(
    val api: ProductApi,
    val session: RequestContext,
    val scheduler: SchedulerProvider
) {

    /**
     * httpFailure is fixed to true and the device comes from the session, so callers pass only the
     * product and the price group.
     */
    fun getProductDetail(
        productId: String?,
        priceGroupSequence: String
    ) =
        api.getProductDetail(
            region = session.getRegion(),
            locale = session.getLocale(),
            productId = productId,
            priceGroup = priceGroupSequence,
            httpFailure = true,
            device = session.getDevice())
            .handleResponseErrors(scheduler)

    /**
     * Each code set is joined by joinCommaSeparated, while a null set stays null and its query is
     * left out. promoId and aggregations are never sent, and a null inventoryCondition is sent as
     * 0. For example, with inventoryCondition and colorCodes both null, the request sends
     * inventoryCondition=0 and no colorCodes value.
     */
    @Suppress("LongParameterList")
    fun searchProducts(
        limit: Int?,
        offset: Int?,
        keyword: String?,
        relaxationQuery: String?,
        queryRelaxationFlag: Boolean?,
        sort: Int?,
        storeId: String?,
        inventoryCondition: Int?,
        colorCodes: Set<String>?,
        sizeCodes: Set<String>?,
        flagCodes: Set<String>?,
        path: String?,
        categoryId: Int?,
        priceRanges: String?,
        ratingRanges: String?,
        productIds: String?,
        priceGroups: String?
    ) = api.getProducts(
        region = session.getRegion(),
        locale = session.getLocale(),
        colorCodes = colorCodes?.let { colorCodes.joinCommaSeparated() },
        flagCodes = flagCodes?.let { flagCodes.joinCommaSeparated() },
        path = path,
        limit = limit,
        offset = offset,
        sort = sort,
        keyword = keyword,
        relaxationQuery = relaxationQuery,
        sizeCodes = sizeCodes?.let { sizeCodes.joinCommaSeparated() },
        priceRanges = priceRanges,
        ratingRanges = ratingRanges,
        categoryId = categoryId,
        promoId = null,
        httpFailure = true,
        productIds = productIds,
        priceGroups = priceGroups,
        aggregations = null,
        inventoryCondition = inventoryCondition ?: 0,
        storeId = storeId,
        queryRelaxationFlag = queryRelaxationFlag
    ).handleResponseErrors(scheduler)

    interface Marker
}
