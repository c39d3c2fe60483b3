/*
 * A TimerTask that, when the timer runs it, forwards its stored CMS request arguments unchanged to
 * the home use case's addCmsData.
 */
package home

import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import java.util.TimerTask

class DelayedCmsRefreshTask(
    val viewModel: HomeViewModel,
    val contentId: String,
    val forceRefresh: Boolean,
    val position: Int,
    val categoryId: String,
    val sourceTag: String,
    val locale: String,
    val cmsDataType: CmsDataType
) : TimerTask() {
    override fun run() {
        viewModel.homeUseCase.addCmsData(contentId, forceRefresh, position, categoryId, sourceTag, locale, cmsDataType)
    }
}
