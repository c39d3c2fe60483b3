/*
 * Shows a horizontal banner carousel that snaps one page at a time, with indicators, arrows and an
 * optional auto-scroll timer. The init block repeats the banners ten times when there are at least
 * two, and that looped bannerList feeds the adapter and every position. createViewHolder inflates
 * the binding, attaches the scroll listener and adapter, and may start the ProgressTimer. bind
 * then sets the layout manager and snap helper, syncs the stored page, subscribes to the status
 * stream and rebuilds the indicators. The selected page is read through currentBannerIndex and
 * written through onBannerPageSelected.
 */
package ranking

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioFilterBinding as CellCategoryBannerBinding
import app.binding.RadioButtonBinding as ViewVerticalPagerIndicatorBlackBinding
import app.cms.model.MediaBannerData
import app.cms.model.NormalBannerHorizontalListData
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class CategoryBannerItem(
    val originalBannerListData: NormalBannerHorizontalListData,
    val scheduler: Scheduler? = null,
    val onBannerPageSelected: (NormalBannerHorizontalListData, MediaBannerData, Int) -> Unit,
    val currentBannerIndex: (NormalBannerHorizontalListData) -> Int?,
    val onItemSelected: ((MediaBannerData) -> Unit)?,
    val getActiveChangedStatus: () -> Observable<Int>,
    val getMyPosition: () -> Int
) : BindableItem<CellCategoryBannerBinding>() {
    /**
     * Assigned in createViewHolder; scrollToAdjacentPage and setAutoScrollEnabled(false) read it,
     * so a view holder must have been created first.
     */
    lateinit var binding: CellCategoryBannerBinding
    /**
     * Holds the running auto-scroll timer, which is cancelled and replaced each time auto-scroll
     * is enabled.
     */
    private var timer: ProgressTimer? = null
    /**
     * Recreated on every bind and cleared in unbind, so unbind relies on bind having run first.
     */
    private lateinit var disposables: CompositeDisposable
    /**
     * Number of distinct banners before looping; position % pageSize maps a looped position back
     * to its real banner, and it is used that way only after the list is checked to be non-empty.
     */
    private val pageSize: Int
    /**
     * Each indicator view is tagged with this prefix plus its real banner index, so the scroll
     * listener can find it with findViewWithTag.
     */
    private val indicatorTagPrefix = "indicator_button_"

    /**
     * The looped copy of the data; the adapter, scroll positions and the stored selection index
     * all refer to this list, not to the original.
     */
    val bannerList: NormalBannerHorizontalListData
    private val adapter: BannerAdapter

    /**
     * True exactly when the original data has more than one banner, since looping only multiplies
     * lists of two or more.
     */
    val isLooping: Boolean
    private val autoScrollEnabled: ObservableBoolean
    val isRefreshing: ObservableBoolean
    var isAutoScrolling = false
    val showIndicators: ObservableBoolean
    /**
     * Seconds between automatic page changes, 60 when the data has no autoPlay delay.
     */
    private val autoScrollIntervalSec: Int

    /**
     * Moves one page back or forward from the stored index, or from 0 when none is stored, and
     * does nothing past either end. For example, with 3 banners looped to 30, index 29 going
     * forward targets 30, which is out of range.
     */
    fun scrollToAdjacentPage(toPrevious: Boolean) {
        val selectedPage = currentBannerIndex(bannerList) ?: 0
        val totalItemCount = bannerList.listItems.size
        val targetPage = if (toPrevious) selectedPage - 1 else selectedPage + 1

        if (targetPage in 0 until totalItemCount) {
            binding.recyclerView.smoothScrollToPosition(targetPage)
        }
    }

    init {
        val items = originalBannerListData.listItems
        pageSize = items.size
        // For example, 3 banners give maxItems 30, filled as 0,1,2,0,1,2 and so on by index % 3.
        val maxItems = pageSize * 10
        // Repeat the banners ten times so the list can keep scrolling around
        val loopedItems = ArrayList<MediaBannerData>()
        if (pageSize > 1) {
            for (index in 0 until maxItems) {
                loopedItems.add(items[index % pageSize])
            }
        } else {
            // A single banner or an empty list is kept as is, since there is nothing to loop.
            loopedItems.addAll(items)
        }
        // copy replaces only listItems and keeps every other field of the banner data.
        bannerList = originalBannerListData.copy(listItems = loopedItems)

        adapter = BannerAdapter(bannerList.listItems, onItemSelected)
        isLooping = bannerList.listItems.size > 1
        // Auto-scroll needs both the data's isAutoScroll flag and more than one banner; auto-play
        // and indicators below use the same looping condition.
        autoScrollEnabled = ObservableBoolean(bannerList.isAutoScroll == true && isLooping)
        isRefreshing = ObservableBoolean(false)
        isAutoScrolling = bannerList.autoPlay?.isAutoPlay == true && isLooping
        showIndicators = ObservableBoolean(isLooping && bannerList.autoPlay?.isAutoPlay == true)
        autoScrollIntervalSec = bannerList.autoPlay?.delay ?: 60
    }

    /** The banner cell shows only when there is a banner in it. */
    @JvmField val showRootLayout: Boolean = bannerList.listItems.isNotEmpty()
    /** The previous/next arrows page through the banners, so they show only when there is more than one. */
    @JvmField val showArrows = ObservableBoolean(isLooping)

    override fun getLayout(): Int = R.layout.cell_category_banner

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    /**
     * Two items count as the same when their looped banner data compare equal.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return (other as? CategoryBannerItem)?.bannerList == bannerList
    }

    /**
     * Clearing here ends the status subscription made in bind before the view is reused.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CellCategoryBannerBinding>) {
        disposables.clear()
        super.unbind(viewHolder)
    }

    override fun bind(viewBinding: CellCategoryBannerBinding, position: Int) {
        val viewPager = viewBinding.recyclerView

        val layoutManager =
            LinearLayoutManager(viewPager.context, LinearLayoutManager.HORIZONTAL, false)
        viewPager.layoutManager = layoutManager

        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        // attachToRecyclerView throws when another OnFlingListener is already set, which happens
        // on a rebind, so the old one is cleared first.
        viewPager.onFlingListener = null
        snapHelper.attachToRecyclerView(viewPager)

        viewBinding.pageSize = bannerList.listItems.size

        viewPager.addOnItemTouchListener(BannerTouchInterceptListener(this))

        disposables = CompositeDisposable()

        val items = bannerList.listItems
        // A missing stored index reports page 0. An index inside the list scrolls there, and an
        // index past the end resets to page 0 and reports it. A stored 0 leaves the view as it is;
        // for example, with 30 items, a stored 31 scrolls to 0.
        val updateIndex = {
            if (items.isNotEmpty()) {
                val currentIndex = currentBannerIndex(bannerList)
                if (currentIndex == null) {
                    onBannerPageSelected(
                        bannerList,
                        items.first(),
                        0
                    )
                } else if (currentIndex != 0 && currentIndex < items.size) {
                    viewPager.scrollToPosition(currentIndex)
                } else if (currentIndex != 0) {
                    viewPager.scrollToPosition(0)
                    onBannerPageSelected(
                        bannerList,
                        items.first(),
                        0
                    )
                }
            }
        }
        updateIndex()

        // Without a scheduler, no status subscription is made, so BannerSelectionListener never
        // runs for this item.
        if (scheduler != null) {
            getActiveChangedStatus()
                .observeOn(scheduler)
                .subscribeBy(onNext = BannerSelectionListener(this))
                .addTo(disposables)
        }

        // Cập nhật trạng thái indicators khi được bind
        if (items.isNotEmpty()) {
            val currentIndex = currentBannerIndex(bannerList) ?: 0
            // Maps the looped index to a real banner; for example, index 7 with 3 banners selects
            // indicator 1.
            val actualIndex = currentIndex % pageSize

            val indicatorContainer = viewBinding.indicator
            // Old indicators are removed first so that a rebind does not duplicate them.
            if (indicatorContainer.childCount > 0) {
                indicatorContainer.removeAllViews()
            }
            // Adds one indicator per original banner, each attached to the container by inflating
            // with attachToParent true.
            originalBannerListData.listItems.forEachIndexed { index, _ ->
                val indicatorIndex = index % pageSize
                val isSelected = index == actualIndex
                val indicatorItemBinding = ViewVerticalPagerIndicatorBlackBinding.inflate(
                    LayoutInflater.from(indicatorContainer.context),
                    indicatorContainer,
                    true,
                )
                indicatorItemBinding.isSelected = isSelected

                val indicatorId = "$indicatorTagPrefix${indicatorIndex}"
                indicatorItemBinding.root.tag = indicatorId
            }
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<CellCategoryBannerBinding> {
        binding = CellCategoryBannerBinding.inflate(LayoutInflater.from(itemView.context))
        binding.cell = this

        binding.recyclerView.addOnScrollListener(BannerScrollListener(binding))

        binding.recyclerView.adapter = adapter

        // Thiết lập auto-scroll nếu được bật
        if (isLooping && showIndicators.get()) {
            // showIndicators already implies looping and auto-play, so the timer starts exactly
            // when auto-play is on.
            isAutoScrolling = true
            setAutoScrollEnabled(true)
        }
        return GroupieViewHolder(binding)
    }

    override fun initializeViewBinding(view: View): CellCategoryBannerBinding {
        return CellCategoryBannerBinding.bind(view)
    }

    /**
     * Enabling cancels any running timer and starts a new ProgressTimer with the interval in
     * milliseconds; for example, a delay of 5 passes 5000 and 5000L. Disabling cancels the timer
     * and fills the progress bar to 100.
     */
    fun setAutoScrollEnabled(enabled: Boolean) {
        if (enabled) {
            timer?.cancel()
            timer = ProgressTimer(
                autoScrollIntervalSec * 1000,
                this,
                autoScrollIntervalSec * 1000L
            ).apply { start() }
        } else {
            timer?.cancel()
            binding.progressBar.progress = 100
        }
    }

    /**
     * Once scrolling settles, this reports the first fully visible page if it differs from the
     * stored index, checks its indicator and restarts the auto-scroll timer.
     */
    private inner class BannerScrollListener(private val binding: CellCategoryBannerBinding) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || bannerList.listItems.isEmpty()) return
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()

            // With no fully visible item, such as partway between two pages, nothing is updated.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val lastPosition = currentBannerIndex(bannerList)

            if (lastPosition == null || lastPosition != position) {
                val item = bannerList.listItems[position]
                onBannerPageSelected(
                    bannerList,
                    item,
                    position
                )

                // For example, position 4 with 3 banners checks the radio button tagged
                // indicator_button_1.
                val actualIndex = position % pageSize
                val indicatorId = "$indicatorTagPrefix$actualIndex"
                (binding.indicator.findViewWithTag<View>(indicatorId) as AppCompatRadioButton).isChecked =
                    true

                // The timer is restarted only while indicators show and auto-scrolling is on.
                if (showIndicators.get() && isAutoScrolling && showIndicators.get()) {
                    isAutoScrolling = true
                    setAutoScrollEnabled(true)
                }
            }
        }
    }
}
