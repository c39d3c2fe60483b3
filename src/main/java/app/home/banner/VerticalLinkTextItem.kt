/*
 * Shows a link-text banner page as a nested vertical list. bind builds a HomeCellFactory and
 * PagingAdapter for the inner RecyclerView. It adds a ParentScrollInterceptor so the outer list
 * does not take the inner list's drags. It then loads the page's link-text entries into the
 * adapter.
 */
package app.home.banner

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.binding.RecyclerBinding11
import app.cms.model.MediaBannerLinkTextData
import app.quarovex.QuaroVexViewModel
import app.settings.FeatureFlagsConfiguration
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient

class VerticalLinkTextItem(
    private val data: MediaBannerLinkTextData,
    private val context: Context,
    private val viewModel: HomeViewModel,
    private val quaroVexViewModel: QuaroVexViewModel,
    private val videoClient: OkHttpClient,
    private val featureFlags: FeatureFlagsConfiguration,
    key: String,
) : HomeCellFactory.BaseHomeCell<ViewDataBinding>(key) {
    override fun getLayoutId(): Int {
        return R.layout.cell_home_media_banner_vertical_link_text
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val linkBinding = binding as RecyclerBinding11
        // The factory is given the inner recyclerList, not the outer home list.
        val cellFactory = HomeCellFactory(
            viewModel,
            quaroVexViewModel,
            context,
            videoClient,
            linkBinding.recyclerList,
            featureFlags
        )
        val adapter = PagingAdapter(cellFactory)
        // Each bind creates new Ref holders that are shared only with this interceptor.
        // canScrollUp starts as true, so before the first touch-down every move keeps the parent
        // from intercepting.
        val parentScrollInterceptor = run {
            val lastY = Ref.FloatRef()
            val canScrollUp = Ref.BooleanRef().apply {
                element = true
            }
            ParentScrollInterceptor(lastY, canScrollUp)
        }
        linkBinding.recyclerList.run {
            addOnItemTouchListener(parentScrollInterceptor)
            setAdapter(adapter)
            // The adapter is attached to the same RecyclerView, after it has been set as that
            // list's adapter.
            adapter.attachToRecyclerView(this)
        }
        // Nothing is loaded when linkTextListData is null. Otherwise the entries are set with the
        // flag true.
        data.linkTextListData?.let {
            adapter.setContents(it, true)
        }
    }
}
