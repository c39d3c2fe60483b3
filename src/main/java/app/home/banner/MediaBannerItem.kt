/*
 * Shows a home-screen banner cell as a horizontal pager with a row of radio indicators and
 * advances it on a timer. bind fills a fresh GroupAdapter with pager items, stores it on
 * data.adapter and registers a PageChangeListener. That listener writes the companion state
 * (positionByIndex, currentPage, timerConfig) and calls restartTimer. The companion timer is
 * shared by every instance, so cancelling it from any cell or callback stops auto-scroll for all
 * of them. Lifecycle calls such as onBack, onRefresh, setLoading and onClear are passed on to the
 * pager items held in data.adapter.
 */
package app.home.banner

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.FlagBinding2
import app.binding.HomePagerBinding
import app.cms.model.AutoPlay
import app.cms.model.CmsBanner
import app.cms.model.MediaBannerHorizontalListData
import app.cms.model.MediaBannerLinkTextData
import app.cms.model.MediaBannerListData
import app.quarovex.QuaroVexViewModel
import app.settings.FeatureFlagsConfiguration
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import okhttp3.OkHttpClient
import transformer.AppSettings
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class MediaBannerItem(
    val data: MediaBannerListData,
    private val context: Context,
    private val viewModel: HomeViewModel,
    val quaroVexViewModel: QuaroVexViewModel,
    private val videoClient: OkHttpClient,
    private val recyclerView: RecyclerView,
    private val featureFlags: FeatureFlagsConfiguration,
    private val key: String
) : HomeCellFactory.BaseHomeCell<ViewDataBinding>(key), BaseProductListPresenter, HomeCellLifecycle {
    companion object {
        /**
         * Holds the last selected pager page for each cell's adapter position. PageChangeListener
         * writes it, and bind reads it to restore that page when the cell is bound again.
         */
        val positionByIndex: HashMap<Int, Int> = hashMapOf()
        /**
         * The page index the timer acts on. PageChangeListener sets it only for pages whose entry
         * is MediaBannerHorizontalListData.
         */
        var currentPage: Int = 0
        /**
         * Auto-play settings of the last selected video page. restartTimer starts nothing while
         * this is null or auto-play is off.
         */
        var timerConfig: AutoPlay? = null
        var autoScrollTimer: CountDownTimer? = null
        /**
         * Counts binds in a repeating 1, 2, 1, 2 cycle, because bind resets it once it passes 1.
         * onViewRecycled cancels the timer only when the count is below 2, and resetTimer sets it
         * back to 0.
         */
        private var pageSelectCount: Int = 0
        private var listHeight: Int = -1
    }

    /**
     * The callback that bind registers on the pager. Each bind replaces it, and onViewRecycled
     * unregisters it.
     */
    private var pageListener: PageChangeListener? = null

    /**
     * Passes back handling to each MediaBannerPagerItem. The safe cast skips link-text pages.
     */
    override fun onBack() {
        data.adapter?.let {
            for (i in 0 until it.itemCount) {
                val viewItem: MediaBannerPagerItem? = it.getItem(i) as? MediaBannerPagerItem
                viewItem?.onBack()
            }
        }
    }

    /**
     * Restarts auto-scroll on attach, using whatever timerConfig the last page selection stored.
     */
    override fun onAttach() {
        restartTimer()
    }

    override fun getLayoutId(): Int {
        return R.layout.cell_home_media_banner
    }

    /**
     * Identity is the same as content here. Two cells match only when the base check passes and
     * their data is equal.
     */
    override fun isSameItem(other: Item<*>): Boolean {
        return isSameContent(other)
    }

    override fun isSameContent(other: Item<*>): Boolean {
        return if (super.isSameContent(other) && other is MediaBannerItem) {
            other.data == data
        } else false
    }

    override fun onViewRecycled(holder: GroupieViewHolder) {
        // Recycled holders are expected to be data-binding holders; the cast throws for any other
        // type.
        val bindableHolder = holder as com.xwray.groupie.databinding.GroupieViewHolder<*>
        super.onViewRecycled(bindableHolder)
        pageListener?.let {
            val homePagerBinding = bindableHolder.binding as HomePagerBinding
            homePagerBinding.pager.unregisterOnPageChangeCallback(it)
        }
        // Skipped when the count is 2, that is right after the second bind of a cycle, so the
        // timer keeps running in that case.
        if (pageSelectCount < 2) {
            autoScrollTimer?.cancel()
            pageSelectCount = 0
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val homePagerBinding = binding as HomePagerBinding
        val view = recyclerView
        val bannerData = data
        homePagerBinding.banner = bannerData.floatingTicker
        homePagerBinding.viewModel = viewModel
        // The loading flag simply shows whether a floating ticker is present.
        homePagerBinding.loading = bannerData.floatingTicker != null
        if (pageSelectCount > 1) pageSelectCount = 0
        pageSelectCount++

        val adapter = GroupAdapter<GroupieViewHolder>()
        with(homePagerBinding.pager) {
            this.adapter = adapter
            isNestedScrollingEnabled = true
            // The listener uses this cell's position as its key into positionByIndex.
            pageListener = PageChangeListener(this@MediaBannerItem, position, homePagerBinding)
            pageListener?.let {
                registerOnPageChangeCallback(it)
            }
            setPageTransformer(AppSettings())
        }

        // Copies isHome and isEvent from each emission into the view model. The subscription is
        // added to viewModel.disposables.
        viewModel.homeUseCase.fetchHomeState().subscribeBy { response ->
            viewModel.isHome.set(response.isHome)
            viewModel.isEvent.set(response.isEvent)
        }.addTo(viewModel.disposables)
        bannerData.adapter = adapter

        // Falls back to 0 when nothing is stored for this cell position.
        val pagePosition =
            if (positionByIndex.containsKey(position)) positionByIndex[position] else 0
        var radioCount = 0
        homePagerBinding.pagerIndicator.let {
            if (it.childCount > 0) it.removeAllViews()
            // Inside this lambda, position hides bind's position and means the index in
            // horizontalList. Indicator tags and the checked state therefore follow list indexes.
            bannerData.horizontalList?.forEachIndexed { position, item ->
                if (item is MediaBannerHorizontalListData) {
                    // The indicator whose list index equals the stored page starts checked. For
                    // example, a stored page of 2 checks indicator_button_2.
                    val itemCheck = pagePosition != null && position == pagePosition
                    val itemBinding =
                        FlagBinding2.inflate(
                            LayoutInflater.from(it.context),
                            it,
                            true
                        )
                    itemBinding.flag = itemCheck
                    // PageChangeListener looks up the button to check by this tag.
                    itemBinding.root.tag = "indicator_button_$position"
                    radioCount += 1
                }
            }
            // Hidden when the list is null or empty, has one entry, or yields only one indicator.
            // For example, three entries with only one horizontal item give radioCount 1, which
            // hides the row.
            it.visibility =
                if (bannerData.horizontalList.isNullOrEmpty() || bannerData.horizontalList?.size == 1 || radioCount == 1) View.GONE else View.VISIBLE
        }

        try {
            // Requests a new layout of the pager after 500 ms.
            view.postDelayed({
                homePagerBinding.pager.requestLayout()
            }, 500)
            // Set only on the first bind, while listHeight is still -1. Later binds keep that
            // height.
            if (listHeight < 0)
                listHeight = view.height

            // The cast below throws if the list uses another layout manager type. The catch then
            // only prints the trace, after the earlier steps in this block have already run.
            view.isNestedScrollingEnabled = true
            (view.layoutManager as PagingAdapter.ScrollControlLayoutManager).canScroll = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val b = bannerData.horizontalList ?: listOf<CmsBanner>()
        // Entries of any other type map to null and are left out of the pager.
        val list = b.map {
            when (it) {
                is MediaBannerHorizontalListData -> MediaBannerPagerItem(
                    it,
                    context,
                    viewModel,
                    videoClient,
                    key,
                    CancelTimerAction(this),
                    RefreshBannerAction(this)
                )
                is MediaBannerLinkTextData -> VerticalLinkTextItem(
                    it,
                    context,
                    viewModel,
                    quaroVexViewModel,
                    videoClient,
                    featureFlags,
                    key
                )
                else -> null
            }
        }
        // Only pager items and link-text items reach the adapter.
        adapter.update(list.filterNotNull())
        // Restores a non-zero stored page without animation, once the items exist. Page 0 needs no
        // call because a new adapter starts there.
        positionByIndex[position]?.takeIf { it != 0 }?.apply {
            positionByIndex[position]?.let { homePagerBinding.pager.setCurrentItem(it, false) }
        }
    }

    /**
     * Always cancels the shared timer first. It then starts a new one only when the stored config
     * has auto-play on and the view model reports its first load. The new timer counts down the
     * configured delay and ticks every 100 ms.
     */
    fun restartTimer() {
        autoScrollTimer?.cancel()
        val needStartAutoScroll = timerConfig?.isAutoPlay == true
        if (needStartAutoScroll && viewModel.isFirstLoad) {
            val delay = timerConfig?.delay
            autoScrollTimer = object : CountDownTimer(delay!!.toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Gives the percent of the delay that has passed. For example, with a delay of
                    // 5000 and 4000 ms left: 100 - 400000/5000 = 20.
                    val current = (100 - ((100 * millisUntilFinished) / timerConfig?.delay!!))
                    // Only a MediaBannerPagerItem at currentPage gets its progress bar updated.
                    val videoItem = data.adapter?.getItem(currentPage)
                    if (videoItem is MediaBannerPagerItem)
                        videoItem.binding?.progressBar?.progress = current.toInt()
                }

                // When the countdown ends, the item at currentPage moves to its next page. Because
                // of the loop, nothing happens if currentPage is beyond the adapter's items.
                override fun onFinish() {
                    val currentPos = currentPage
                    data.adapter?.let { adapter ->
                        for (position in 0 until adapter.itemCount) {
                            if (position == currentPos) {
                                val baseHomeViewItem = adapter.getItem(position)
                                if (baseHomeViewItem is MediaBannerPagerItem) {
                                    baseHomeViewItem.goToNextPage()
                                }
                            }
                        }
                    }
                }
            }
            autoScrollTimer?.start()
        }
    }

    /**
     * Stops the shared timer and drops it, then turns off video playback on every pager item.
     */
    override fun onClear() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        data.adapter?.let {
            for (i in 0 until it.itemCount) {
                val viewItem: MediaBannerPagerItem? = it.getItem(i) as? MediaBannerPagerItem
                viewItem?.updateVideoPlayback(false)
            }
        }
    }

    /**
     * Passes refresh on to each MediaBannerPagerItem; link-text pages are skipped.
     */
    override fun onRefresh() {
        data.adapter?.let {
            for (i in 0 until it.itemCount) {
                val viewItem: MediaBannerPagerItem? = it.getItem(i) as? MediaBannerPagerItem
                viewItem?.onRefresh()
            }
        }
    }

    /**
     * Passes the loading state on to each MediaBannerPagerItem only.
     */
    override fun setLoading(loading: Boolean) {
        data.adapter?.let {
            for (i in 0 until it.itemCount) {
                val viewItem: MediaBannerPagerItem? = it.getItem(i) as? MediaBannerPagerItem
                viewItem?.setLoading(loading)
            }
        }
    }

    /**
     * Cancels the timer but does not clear it, so a later restartTimer or onAttach can start a new
     * one. It also resets the bind counter.
     */
    override fun resetTimer() {
        autoScrollTimer?.cancel()
        pageSelectCount = 0
    }
}
