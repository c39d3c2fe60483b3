package app.home.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableBinding3
import app.binding.TabLayoutBinding
import app.cms.model.AccordionData
import app.cms.model.HomeItem
import app.cms.model.MediaBannerListData
import app.cms.model.MediaCarouselData
import app.cms.model.NewCategoryData
import app.cms.model.VideoImageData
import app.cms.model.VideoPlusTextData
import app.quarovex.QuaroVexViewModel
import app.settings.FeatureFlagsConfiguration
import com.bumptech.glide.Glide
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import okhttp3.OkHttpClient
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import logging.Logger2
import app.util.DebugLogger
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Makes the home feed's cells: one per [HomeItem], chosen by the kind of its layout block.
 */
class HomeCellFactory(
    val viewModel: HomeViewModel,
    val quaroVexViewModel: QuaroVexViewModel,
    val context: Context,
    val videoClient: OkHttpClient,
    val recyclerView: RecyclerView,
    val featureFlags: FeatureFlagsConfiguration
) : CellFactory<HomeItem> {

    override fun placeholderCount(): Int = 0

    override fun loadingItem(): Item<*> = LoadingCell(R.layout.cell_loading_now)

    override fun trailingItem(): Item<*>? = null

    override fun errorItem(status: CellStatus): Item<*>? = null

    override fun emptyItem(): Item<*>? = null

    override fun placeholderItem(): Item<*> = LoadingCell(R.layout.cell_loading_now)

    override fun contentItem(content: HomeItem): Item<*> {
        val key = "${content.itemsId}_${content.contentId}"
        return when (val data = content.layoutData) {
            is MediaBannerListData -> MediaBannerItem(
                data, context, viewModel, quaroVexViewModel, videoClient, recyclerView, featureFlags, key
            )
            is NewCategoryData -> data.accordionData?.getOrNull(CategoryGroupCell.DEFAULT_INDEX)
                ?.let { CategoryGroupCell(it, viewModel, key) } ?: GapCell()
            is VideoPlusTextData -> VideoPlusTextCell(data, key)
            // Kinds without a cell of their own keep their place in the feed as an empty row.
            else -> GapCell()
        }
    }

    /** An empty row. */
    class GapCell : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = R.layout.cell_home_gap

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
    }

    /**
     * A data-bound home cell with an identity key. Its members stand under two sets of names, the
     * item's own (h, r, s, v, w) and the named ones (getLayoutId, isSameItem, isSameContent,
     * onViewRecycled, bind); each cell overrides one of them. The screen's calls (onBack, onClear,
     * setLoading, onRefresh) run b, c, g and i.
     */
    abstract class BaseHomeCell<T : ViewDataBinding>(key: String) : ro.a_2<T>() {

        private val homeKey = key

        open fun getLayoutId(): Int = 0

        override fun h(): Int = getLayoutId()

        open fun bind(binding: ViewDataBinding, position: Int) {}

        override fun w(viewBinding: T, position: Int) = bind(viewBinding, position)

        /** The same row: a cell of the same class and key. */
        open fun isSameItem(other: com.xwray.groupie.Item<*>): Boolean =
            other is BaseHomeCell<*> && other.javaClass == javaClass && other.homeKey == homeKey

        open fun isSameContent(other: com.xwray.groupie.Item<*>): Boolean = isSameItem(other)

        override fun r(other: qo.f_2<*>): Boolean = isSameItem(other)

        override fun s(other: qo.f_2<*>): Boolean = isSameContent(other)

        open fun onViewRecycled(holder: GroupieViewHolder) {}

        override fun v(holder: com.xwray.groupie.databinding.GroupieViewHolder<T>) = onViewRecycled(holder)

        open fun b() {}

        open fun c() {}

        open fun g(isAttached: Boolean) {}

        open fun i() {}

        open fun onBack() = b()

        open fun onClear() = c()

        open fun setLoading(loading: Boolean) = g(loading)

        open fun onRefresh() = i()
    }

    /** One accordion of category links: its heading toggles it open, its destination opens. */
    class CategoryGroupCell(
        val data: AccordionData,
        @JvmField val viewModel: HomeViewModel,
        key: String
    ) : BaseHomeCell<ExpandableBinding3>(key) {

        override fun getLayoutId(): Int = R.layout.cell_home_category_group

        override fun isSameContent(other: com.xwray.groupie.Item<*>): Boolean =
            super.isSameContent(other) && other is CategoryGroupCell && other.data == data

        override fun bind(binding: ViewDataBinding, position: Int) {
            val groupBinding = binding as ExpandableBinding3
            groupBinding.setItem(data)
            groupBinding.setExpanded(data.isExpanded)
            groupBinding.labelText.setOnClickListener(a_2(13, data, groupBinding))
            groupBinding.iconImage.setOnClickListener(a_2(12, this, data.destination))
        }

        companion object {
            /** The accordion of a category block that the feed shows. */
            const val DEFAULT_INDEX = 0
        }
    }

    /** A video tile with text; its image shows until a player takes over. */
    class VideoPlusTextCell(val data: VideoPlusTextData, key: String) : BaseHomeCell<ViewDataBinding>(key) {

        override fun getLayoutId(): Int = R.layout.cell_new_home_video_plus_text_container

        override fun isSameContent(other: com.xwray.groupie.Item<*>): Boolean =
            super.isSameContent(other) && other is VideoPlusTextCell && other.data == data
    }

    /** The store a personalised-store cell shows; no store id means none is chosen. */
    data class PersonalizedStoreItemData(@JvmField val storeId: String?, @JvmField val storeName: String?) {
        fun hasStore(): Boolean = !storeId.isNullOrEmpty()
    }

    companion object {
        /** A carousel's adapter position mapped to the page last selected in it. */
        val pagePositions: HashMap<Int, Int> = hashMapOf()
    }

    /** A home cell the screen takes out of the feed when the view model signals removeBanner. */
    interface RemovableItem : com.xwray.groupie.Group

    class MediaCarouselCell(
        val data: MediaCarouselData,
        val context: Context,
        val maxWidth: Int
    ) {
        /** Loads the first item's image to size the view from it. */
        fun loadPoster(binding: TabLayoutBinding) {
            val first = data.videoImageDataList[0]
            Glide.with(context).load(first.imageUrl).into(ImageSizeTarget(binding, first, this))
        }

        /* ── Glide target that records the loaded image's size ──────────────── */
        class ImageSizeTarget(
            private val binding: TabLayoutBinding,
            private val imageItem: VideoImageData,
            private val cell: MediaCarouselCell
        ) : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding.imagePlaceHolder.visibility = View.GONE
                applyImageSize(resource)
            }

            /**
             * Nothing from the resource is kept, so there is nothing to release.
             */
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                binding.imagePlaceHolder.visibility = View.GONE
                // A failed load still sizes the view, from the error drawable when one is given.
                errorDrawable?.let { applyImageSize(it) }
            }

            fun applyImageSize(resource: Drawable) {
                // Intrinsic size is -1 for drawables without one, and that value is stored as it
                // is.
                imageItem.width = resource.intrinsicWidth
                imageItem.height = resource.intrinsicHeight
                Logger2.log("ViewSize from ImageUrl width: ${resource.intrinsicWidth}, height: ${resource.intrinsicHeight}, url: ${imageItem.imageUrl}")

                imageItem.calculatedHeight = DebugLogger.run { binding.root.resizeViewHeight(
                    resource.intrinsicWidth,
                    resource.intrinsicHeight,
                    DebugLogger.getScreenWidth(cell.context),
                    cell.maxWidth
                ) }
            }
        }
    }
}
