/*
 * Forwards a selected media banner's destination to the holder view model's view-more click
 * handler.
 */
package app.home.banner

import app.cms.model.MediaBannerData
import app.function.Function1
import kotlin.jvm.internal.Lambda

class SelectionHandler(private val holder: HomeCellFactory) : Lambda<Unit>(1), Function1<MediaBannerData, Unit> {

    override fun invoke(value: MediaBannerData) = holder.viewModel.onViewMoreClicked(value.destination)

}
