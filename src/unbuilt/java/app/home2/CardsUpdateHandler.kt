/*
 * Rebuilds the promotion banners: groups banner content by registration status, picks the group
 * matching the current link and card state, refills the banner and updater lists, and sets the
 * coupon visibility flag.
 */
package app.home2

import app.home.BannerVisibilityUpdater

import app.home2.MembershipViewModel

import app.oblanex.nullableString
import app.domain.Content
import app.domain.RegistrationStatus
import app.remoteconfig.RemoteConfigBusinessModel
import app.storelist.model.MemberBannerBusinessModel
import kotlin.jvm.internal.Lambda

class CardsUpdateHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<Pair<MemberBannerBusinessModel, RemoteConfigBusinessModel>, Unit> {

    override fun invoke(
        pair: Pair<MemberBannerBusinessModel, RemoteConfigBusinessModel>
    ): Unit = with(viewModel) {
        val (data, rc) = pair

        val cardMap = mutableMapOf<RegistrationStatus, List<Content>>()

        // Keys that match none of the three status values are ignored.
        for ((key, values) in data.type) {
            when (key) {
                RegistrationStatus.UNLINKED.value ->
                    cardMap[RegistrationStatus.UNLINKED] = values.toStoreItems()
                RegistrationStatus.REGISTERED.value ->
                    cardMap[RegistrationStatus.REGISTERED] = values.toStoreItems()
                RegistrationStatus.UNREGISTERED.value ->
                    cardMap[RegistrationStatus.UNREGISTERED] = values.toStoreItems()
            }
        }

 // An unlinked account comes first; a linked account with an enabled card counts as REGISTERED,
 // and any other linked account counts as UNREGISTERED.
 val key = when {
    !paymentDataManager.isLinked() -> RegistrationStatus.UNLINKED
    paymentDataManager.cardStatus().isEnabled() -> RegistrationStatus.REGISTERED
    else -> RegistrationStatus.UNREGISTERED
}

        // When googlePaymentEnabled is true, every banner below is hidden.
        val relatedContent = paymentDataManager.paymentSettings.googlePaymentEnabled
        val shouldFilter = relatedContent

        // A status with no content gives an empty list, which leaves hasBanners false.
        val items = cardMap[key].orEmpty()


        // Both lists are cleared so banners and updaters stay index-aligned with items.
        banners.clear()
        promotionItems.clear()

        hasBanners.set(items.isNotEmpty())

        items.forEachIndexed { index, item ->
            banners.add(PromotionBanner())

            val urlNullOrEmpty = item.imageUrl.isNullOrEmpty()

            banners[index].apply {
                // With filtering off, an item with an image URL is shown; an item with a null or
                // empty URL is hidden and its fields are blanked.
                if (!shouldFilter && !urlNullOrEmpty) {
                    image.set(item.imageUrl.nullableString())
                    url.set(item.linkUrl)
                    visible.set(true)
                } else {
                    image.set("")
                    url.set("")
                    visible.set(false)
                }

            }

            promotionItems.add(index, BannerVisibilityUpdater(this, index))
        }

        storeItems.c(items)

        // The coupon flag needs the remote config switch, a linked account and the feature flag
        // all to be true.
        val isQualtricsEnabled =
            rc.qualtricsEnabled
                    && paymentDataManager.isLinked()
                    && featureFlagsConfiguration.isQualtricsEnabled()

        isCouponVisible.set(isQualtricsEnabled)
    }

}
