/*
 * Maps banner list data to an index taken from the holder view model's section map.
 */
package app.home.banner

import app.cms.model.NormalBannerHorizontalListData
import app.function.Function1
import kotlin.jvm.internal.Lambda

class HomeIndexMapper(private val holder: HomeCellFactory) : Lambda<Int?>(1), Function1<NormalBannerHorizontalListData, Int?> {

    override fun invoke(value: NormalBannerHorizontalListData) = holder.viewModel.run {
        // The lookup key carries the view model's own origin, not the one in the data.
        sectionMap[value.copy(origin = origin)]
    }

}
