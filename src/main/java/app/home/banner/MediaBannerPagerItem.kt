/*
 * Shows a home-screen banner as a horizontally paging carousel of image or video pages, with an
 * indicator row, a progress bar and a play/pause control. Binding fills a fresh pager adapter with
 * MediaBannerCell pages, repeating the data list so swiping seems endless, and opens near the
 * middle. AutoPlayTimer counts down a page's duration, fills the progress bar and advances the
 * pager when it finishes. The outer item's attach, detach and unbind hooks push a playback-allowed
 * flag to every cell. Each cell plays its video only while both that flag and its own attached
 * flag are set, and otherwise saves the player state.
 */
package app.home.banner

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import app.binding.FlagBinding2
import app.binding.HomeBinding2
import app.binding.HomeBinding8
import app.binding.HomeFragmentBinding
import app.binding.HomeItemBinding3
import app.binding.HomeProductBinding
import app.binding.HomeVideoBinding
import app.cms.model.FlagStyle
import app.cms.model.LogoImageData
import app.cms.model.MediaBannerData
import app.cms.model.MediaBannerHorizontalListData
import app.cms.model.NavigationData
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.xwray.groupie.GroupAdapter
import app.settings.ClickHandler as IndexedClickListener
import logging.Logger
import okhttp3.OkHttpClient
import tasks.IndexedRunnable
import ui.AppSettings
import video.player.AutoPlaySettings
import video.player.PlayerManager
import app.home.banner.PagerPageChangeListener as BannerPageChangeCallback
import app.home.banner.VideoPlayerListener as BannerVideoListener

class MediaBannerPagerItem(
    val bannerData: MediaBannerHorizontalListData,
    val context: Context,
    @JvmField val viewModel: HomeViewModel,
    val videoHttpClient: OkHttpClient,
    key: String,
    @JvmField val onPauseRequested: CancelTimerAction?,
    @JvmField val onPlayRequested: RefreshBannerAction?,
) : HomeCellFactory.BaseHomeCell<HomeBinding8>(key), HomeNavigator {
    /**
     * Set on each bind so the timer, the page advance and the toggle can reach the views;
     * goToNextPage does nothing while it is still null.
     */
    @JvmField var binding: HomeBinding8? = null
    /**
     * Holds the current countdown; each start cancels the previous one first, so at most one
     * countdown runs through this field.
     */
    @JvmField var autoPlayTimer: AutoPlayTimer? = null
    /**
     * Created on bind, re-registered on attach and unregistered on detach, so the pager never
     * holds it twice.
     */
    var pageChangeListener: BannerPageChangeCallback? = null
    val indicatorTagPrefix = "indicator_button_"

    companion object {

        /**
         * Lives in the companion object, so every banner item reads the same map; w looks up a
         * saved indicator by position modulo the list size and a saved page by raw position.
         */
        @JvmField val indicatorSelection = HashMap<Int, Int>()
    }

    /**
     * Ticks every 100 ms; startAutoPlayTimer passes the same duration as both totalDuration and
     * millisInFuture, so progress climbs from near 0 toward 100.
     */
    class AutoPlayTimer(
        val totalDuration: Int,
        val pager: MediaBannerPagerItem,
        millisInFuture: Long,
    ) : CountDownTimer(millisInFuture, 100) {
        override fun onFinish() {
            pager.goToNextPage()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed share in percent: with totalDuration 5000 and 2000 ms left, 2000*100/5000 is
            // 40, so the bar shows 60.
            val progress = ((100 - (millisUntilFinished * 100) / totalDuration).toInt()).toInt()
            pager.binding?.progressBar?.setProgress(progress)
        }
    }

    fun startAutoPlayTimer() {
        autoPlayTimer?.cancel()
        // Without autoPlay settings no new timer starts, though the old one has already been
        // cancelled.
        val autoPlay = bannerData.autoPlay ?: return

        autoPlayTimer = AutoPlayTimer(autoPlay.duration, this, autoPlay.duration.toLong()).apply {
            start()
        }
    }

    fun goToNextPage() {
        val pager = binding?.pager ?: return

        // Compares the current page with one less than the adapter's j() value; on that page it
        // jumps back to page 0 without animation, otherwise it scrolls one page forward with
        // animation.
        if (pager.getCurrentItem()
                .toInt() == (bannerData.adapter as GroupAdapter<*>).j() - 1
        ) {
            pager.setCurrentItem(0, false)
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true)
        }
    }

    /** Stops the auto-play countdown, as a page change or a pause does. */
    fun stopAutoPlayTimer() {
        autoPlayTimer?.cancel()
    }

    /**
     * Returns early unless isPlaybackAvailable holds. Otherwise viewModel.isFirstLoad picks the
     * branch: true shows the pause icon and resumes, false shows the play icon, fills the bar to
     * 100 and stops.
     */
    fun togglePlayback() {
        if (!isPlaybackAvailable()) {
            return
        }

        if (viewModel.isFirstLoad) {
            binding?.logoView?.setImageResource(R.drawable.ic_pause)
            // The elvis falls through to the local timer when onPlayRequested is null; the pause
            // branch below does the same with onPauseRequested and cancelling.
            onPlayRequested?.invoke() ?: startAutoPlayTimer()
        } else {
            binding?.logoView?.setImageResource(R.drawable.ic_play)
            binding?.progressBar?.setProgress(100)
            onPauseRequested?.invoke() ?: autoPlayTimer?.cancel()
        }
    }

    /**
     * Releases the video player of every MediaBannerCell in the pager adapter and clears the
     * reference, so a later bind builds a fresh one; other items are skipped.
     */
    override fun b() {
        val adapter = bannerData.adapter ?: return
        val total: Int = adapter.j()
        for (i in 0 until total) {
            val mediaBanner = adapter.D(i)
            if (mediaBanner is MediaBannerCell) {
                mediaBanner.videoPlayer?.apply {
                    Logger.debug("destroy VideoPlayer")
                    release()
                }
                mediaBanner.videoPlayer = null
            }
        }
    }

    /**
     * Withdraws permission to play from every cell, which makes each cell save its player's state.
     */
    override fun c() {
        updateVideoPlayback(false)
    }

    /**
     * Sets both the video-enabled and the play-allowed flag of each cell to the given value and
     * reapplies playback, then calls m() on the adapter.
     */
    override fun g(isAttached: Boolean) {
        val adapter = bannerData.adapter ?: return
        for (i in 0 until adapter.j()) {
            val mediaBanner = adapter.D(i)
            if (mediaBanner is MediaBannerCell) {
                mediaBanner.isVideoEnabled = isAttached
                mediaBanner.isPlaybackAllowed = isAttached
                mediaBanner.updatePlayback()
            }
        }
        adapter.m()
    }

    override fun h(): Int {
        return R.layout.cell_home_media_banner_vertical_pager_item
    }

    /**
     * Resumes cells only while the item is marked attached, which t sets and u and the end of w
     * clear.
     */
    override fun i() {
        if (bannerData.isAttachedToWindow) {
            updateVideoPlayback(true)
        }
    }

    override fun r(other: qo.f_2<*>): Boolean {
        return s(other)
    }

    /**
     * Besides the base check, the other item must be a MediaBannerPagerItem with equal bannerData
     * and equal destinations; r uses the same rule.
     */
    override fun s(other: qo.f_2<*>): Boolean {
        return super.s(other)
                && other is MediaBannerPagerItem
                && bannerData == other.bannerData
                && bannerData.destinations == other.bannerData.destinations
    }

    /**
     * Marks the banner attached and allows playback in every cell; the page callback is removed
     * before being added again so repeated attaches do not register it twice.
     */
    override fun t(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<HomeBinding8>) {
        bannerData.isAttachedToWindow = true
        updateVideoPlayback(true)

        pageChangeListener?.let {
            val binding = viewHolder.x
            binding.pager
                .unregisterOnPageChangeCallback(it)
            binding.pager
                .registerOnPageChangeCallback(it)
        }
    }

    /**
     * On detach, playback is withdrawn, the countdown is cancelled and the page callback removed,
     * so a hidden banner neither plays nor advances.
     */
    override fun u(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<HomeBinding8>) {
        bannerData.isAttachedToWindow = false
        updateVideoPlayback(false)
        autoPlayTimer?.cancel()

        pageChangeListener?.let {
            val binding = viewHolder.x
            binding.pager
                .unregisterOnPageChangeCallback(it)
        }
    }

    /**
     * After the base unbind, all cell players are released and the countdown is cancelled.
     */
    override fun v(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<HomeBinding8>) {
        super.v(viewHolder)
        b()
        autoPlayTimer?.cancel()
    }

    /**
     * Builds a new pager adapter on every bind, wires the logo click and the page callback, shows
     * or hides the controls and indicators, creates the cells and jumps to the start page.
     */
    override fun w(viewBinding: HomeBinding8, position: Int) {
        val homeBinding = viewBinding
        homeBinding.setViewModel(viewModel)
        this.binding = homeBinding

        val pagerAdapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()

        val destinations = bannerData.destinations
        val dataList = bannerData.listItems
        val dataSize = dataList.size
        // Repeats the list ten times: with 3 items the pager has 30 pages, and page p shows item p
        // % 3.
        val totalCount = dataSize * 10

        fun mapIndicatorItemId(position: Int): String {
            return indicatorTagPrefix + position.rem(dataSize)
        }

        val logoClick = com.lansano.otpublishers.headless.Internal.syncnotif.a_2(15, this, homeBinding)
        homeBinding.logoView.setOnClickListener(logoClick)

        // Stored on bannerData so the playback, release and page-advance code can walk the current
        // cells.
        bannerData.adapter = pagerAdapter
        homeBinding.pager.also {
            it.setAdapter(pagerAdapter)
            it.setNestedScrollingEnabled(true)
            pageChangeListener = BannerPageChangeCallback(
                it,
                homeBinding,
                dataSize,
                position,
                this@MediaBannerPagerItem
            )
            it.registerOnPageChangeCallback(pageChangeListener!!)
            it.setPageTransformer(AppSettings())
        }

        // The progress bar and the play/pause control appear only when isPlaybackAvailable holds.
        val hasPlayback = isPlaybackAvailable()
        if (hasPlayback) {
            homeBinding.progressBar.setVisibility(View.VISIBLE)
            homeBinding.logoView.setVisibility(View.VISIBLE)
        } else {
            homeBinding.progressBar.setVisibility(View.GONE)
            homeBinding.logoView.setVisibility(View.GONE)
        }
        // Indicators and divider are hidden for an empty or single-item list, where there is
        // nothing to page through.
        val isTabHidden = dataList.isEmpty() || dataList.size == 1
        val tabDivider = homeBinding.divider
        val tabIndicator = homeBinding.tabGroup
        if (!isTabHidden) {
            tabIndicator.setVisibility(View.VISIBLE)
            tabDivider.setVisibility(View.VISIBLE)
        } else {
            tabIndicator.setVisibility(View.GONE)
            tabDivider.setVisibility(View.GONE)
        }
        tabDivider.setOnClickListener(IndexedClickListener(1))

        // The dataSize check avoids a remainder by zero; a missing saved entry selects indicator
        // 0.
        var lastSelection: Int? = if (dataSize != 0) {
            val mapPosition = position.rem(dataSize)
            if (indicatorSelection.containsKey(mapPosition)) {
                indicatorSelection[mapPosition]
            } else {
                0
            }
        } else 0

        // Clears indicators left from an earlier bind so rebinding does not duplicate them.
        if (tabIndicator.childCount > 0) {
            tabIndicator.removeAllViews()
        }

        dataList.forEachIndexed { index, bannerData ->
            val mapPosition = index.rem(dataSize)

            // Each item gets one indicator tagged with the prefix and its index, such as
            // indicator_button_2; only the one matching lastSelection starts selected.
            val isSelected = lastSelection != null && index == lastSelection
            FlagBinding2
                .inflate(LayoutInflater.from(tabIndicator.context), tabIndicator, true)
                .apply {
                    setFlag(isSelected)
                    root.setTag(mapIndicatorItemId(mapPosition))
                }
        }

        destinations.let {
            // A single item gets one page with no repetition; an empty list adds no pages at all.
            if (dataSize == 1) {
                pagerAdapter.y(
                    MediaBannerCell(
                        dataList[0],
                        destinations[0],
                        context,
                        videoHttpClient,
                        viewModel
                    )
                )
            } else {
                repeat(totalCount) {
                    val currentPosition = it.rem(dataSize)
                    pagerAdapter.y(
                        MediaBannerCell(
                            dataList[currentPosition],
                            destinations[currentPosition],
                            context,
                            videoHttpClient,
                            viewModel
                        )
                    )
                }
            }
        }

        // A saved nonzero page is reused. Otherwise the start is totalCount / 2, which equals 5 ×
        // dataSize and so shows item 0, for example page 15 of 30 for 3 items, leaving room to
        // swipe both ways.
        val savedPage = indicatorSelection[position]
        val targetPage = if (savedPage != null && savedPage != 0) {
            savedPage
        } else {
            totalCount / 2
        }

        homeBinding.pager.setCurrentItem(targetPage, false)
        // Left unattached until t runs, so i cannot start playback before the view is attached.
        bannerData.isAttachedToWindow = false

    }

    /**
     * One pager page for a single MediaBannerData, showing a thumbnail or a video player plus an
     * overlay chosen by the item's FlagStyle.
     */
    class MediaBannerCell(
        val item: MediaBannerData,
        val destination: NavigationData,
        val context: Context,
        val videoHttpClient: OkHttpClient,
        val viewModel: HomeViewModel
    ) : ro.a_2<HomeVideoBinding>() {
        /**
         * Starts from AutoPlaySettings.isAutoPlayAllowed() in init and can be overwritten by the
         * outer item's g; while false, w keeps the thumbnail in front.
         */
        var isVideoEnabled: Boolean
        var isPlaybackAllowed = false
        var isAttached = false
        var videoPlayer: PlayerManager? = null

        override fun h(): Int {
            return R.layout.cell_home_media_banner_horizontal_pager_item
        }

        init {
            isVideoEnabled = AutoPlaySettings.isAutoPlayAllowed()
        }

        override fun t(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<HomeVideoBinding>) {
            isAttached = true
            updatePlayback()
        }

        override fun u(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<HomeVideoBinding>) {
            isAttached = false
            updatePlayback()
        }

        /**
         * Plays only when the outer item allows it and this page is attached; in any other case
         * the player's state is saved instead. Does nothing before a player exists.
         */
        fun updatePlayback() {
            if (isPlaybackAllowed && isAttached) {
                videoPlayer?.player?.play()
            } else {
                videoPlayer?.run {
                    saveState()
                }
            }
        }

        /**
         * Releases this page's player on unbind so the next bind builds a new one.
         */
        override fun v(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<HomeVideoBinding>) {
            super.v(viewHolder)
            videoPlayer?.apply {
                Logger.debug("destroy VideoPlayer")
                release()
            }
            videoPlayer = null
        }

        override fun w(viewBinding: HomeVideoBinding, position: Int) {
            val videoBinding = viewBinding
            videoBinding.setViewModel(viewModel)
            videoBinding.setItem(item)
            videoBinding.setContent(destination)

            // Posts an IndexedRunnable with the video image URL to run 200 ms later on the root
            // view.
            videoBinding.root.postDelayed(
                IndexedRunnable(
                    29,
                    videoBinding,
                    item.videoImage.imageUrl
                ), 200L
            )

            val videoImage = item.videoImage

            // Video is used only when the height check passes and the stored player data is not
            // marked ended; otherwise only the image shows and no player is created.
            val hasVideoAvailable: Boolean =
                (videoImage.isHeightValid && !videoImage.videoPlayerData.isEnded)

            val imageView: ImageView = videoBinding.thumbnail
            val playerView: PlayerView = videoBinding.playerView

            if (hasVideoAvailable) {
                // The thumbnail stays in front when the width check passes or video is disabled,
                // and the player is INVISIBLE so it keeps its layout space; otherwise
                // showPlayerView switches the two views.
                if (videoImage.isWidthValid || !isVideoEnabled) {
                    imageView.setVisibility(View.VISIBLE)
                    playerView.setVisibility(View.INVISIBLE)

                    videoBinding.root.postDelayed(
                        IndexedRunnable(
                            29,
                            videoBinding,
                            item.videoImage.imageUrl
                        ), 200L
                    )
                } else {
                    AppSettings.showPlayerView(imageView, playerView)
                }

                // playWhenReady is false, so nothing plays until updatePlayback calls play.
                val player = PlayerManager(context, videoHttpClient)
                videoPlayer = player
                player.preparePlayback(
                    playerView = playerView,
                    url = videoImage.videoUrl,
                    data = videoImage.videoPlayerData,
                    repeatAll = videoImage.loop,
                    playWhenReady = false,
                    audioListener = BannerVideoListener(this, videoBinding, videoImage),
                    fitResize = true
                )
                Logger.debug("create VideoPlayer")
            } else {
                imageView.setVisibility(View.VISIBLE)
                playerView.setVisibility(View.GONE)
            }

            val imagePosition: FrameLayout = videoBinding.playerContainer
            // Removes overlays from an earlier bind before one new overlay is inflated below.
            imagePosition.removeAllViews()

            val logoList: List<LogoImageData>? = item.logoImages
            val buttonLabel: String? = item.buttonLabel
            val price = item.price
            val type = item.type

            // Picks the overlay layout by FlagStyle; the two separate styles make the video
            // binding visible, the others hide it, and any other style adds no overlay.
            when (type) {
                FlagStyle.NORMAL -> {
                    videoBinding.setVisible(false)
                    HomeBinding2.inflate(
                        /* inflater = */
                        LayoutInflater.from(imagePosition.context),
                        /* parent = */
                        imagePosition,
                        /* attachToParent = */
                        true
                    )
                        .apply {
                            setViewModel(viewModel)
                            setBadge(item)
                            setIcon(destination)
                            // Text fields start empty so a missing logo entry leaves them blank;
                            // the first logo fills one pair of fields and the second another, and
                            // the selected flag is set when buttonLabel is null or empty.
                            setDescription("")
                            setLabel("")
                            setSelected(buttonLabel.isNullOrEmpty())
                            logoList?.let {
                                it.getOrNull(0)?.run {
                                    setDescription(imageUrl)
                                    setTitle(altText)
                                }
                            }
                            logoList?.let {
                                it.getOrNull(1)?.let {
                                    setLabel(it.imageUrl)
                                    setSubtitle(it.altText)
                                }
                            }
                        }
                }
                FlagStyle.WITH_PRICE -> {
                    videoBinding.setVisible(false)

                    HomeItemBinding3.inflate(
                        /* inflater = */
                        LayoutInflater.from(imagePosition.context),
                        /* parent = */
                        imagePosition,
                        /* attachToParent = */
                        true
                    )
                        .apply {
                            setViewModel(viewModel)
                            setBadge(item)
                            setProductImage(destination)
                            setPriceText("")
                            setSizeText("")
                            setSelected(buttonLabel.isNullOrEmpty())

                            // The price goes to the priceView child, apart from the fields filled
                            // from the logos.
                            priceView.setPriceText(price)

                            logoList?.let {
                                it.getOrNull(0)?.run {
                                    setPriceText(imageUrl)
                                    setNameText(altText)
                                }
                            }
                            logoList?.let {
                                it.getOrNull(1)?.let {
                                    setSizeText(it.imageUrl)
                                    setSubtitleText(it.altText)
                                }
                            }
                        }
                }
                FlagStyle.SEPARATE_NORMAL -> {
                    videoBinding.setVisible(true)

                    HomeFragmentBinding
                        .inflate(
                            /* inflater = */
                            LayoutInflater.from(imagePosition.context),
                            /* parent = */
                            imagePosition,
                            /* attachToParent = */
                            true
                        )
                        .apply {
                            setViewModel(viewModel)
                            setUiState(item)
                            setNavigator(destination)
                            setTitle("")
                            setDescription("")
                            setLoading(buttonLabel.isNullOrEmpty())

                            logoList?.let {
                                it.getOrNull(0)?.run {
                                    setTitle(imageUrl)
                                    setFirstLabel(altText)
                                }
                            }
                            logoList?.let {
                                it.getOrNull(1)?.run {
                                    setDescription(imageUrl)
                                    setSecondLabel(altText)
                                }
                            }

                            val breakPoint = 1
                            // Content layout changes are forwarded to BannerLayoutChangeListener
                            // with the video binding and breakPoint 1; the separate-with-price
                            // branch passes 0.
                            contentLayout.addOnLayoutChangeListener(
                                BannerLayoutChangeListener(
                                    videoBinding,
                                    breakPoint
                                )
                            )
                        }
                }
                FlagStyle.SEPARATE_WITH_PRICE -> {
                    videoBinding.setVisible(true)

                    HomeProductBinding
                        .inflate(
                            /* inflater = */
                            LayoutInflater.from(imagePosition.context),
                            /* parent = */
                            imagePosition,
                            /* attachToParent = */
                            true
                        )
                        .apply {
                            setViewModel(viewModel)
                            setImage(item)
                            setProduct(destination)
                            setPrice("")
                            setBadge("")
                            setIsSale(buttonLabel.isNullOrEmpty())

                            priceView.setPriceText(price)

                            logoList?.let {
                                it.getOrNull(0)?.run {
                                    setPrice(imageUrl)
                                    setTitle(altText)
                                }
                            }
                            logoList?.let {
                                it.getOrNull(1)?.run {
                                    setBadge(imageUrl)
                                    setSubtitle(altText)
                                }
                            }

                            val breakPoint = 0
                            container.addOnLayoutChangeListener(
                                BannerLayoutChangeListener(
                                    videoBinding,
                                    breakPoint
                                )
                            )
                        }
                }
                else -> {}
            }


        }

        companion object {
            @JvmField
            val defaultFlag = 0
        }
    }

    /**
     * True only when the list is non-null with two or more items and autoPlay's isAutoPlay is not
     * false; a null autoPlay or a null flag counts as allowed.
     */
    fun isPlaybackAvailable(): Boolean {
        return bannerData.listItems?.isNotEmpty() == true
                && bannerData.listItems?.size != 1
                && bannerData.autoPlay?.isAutoPlay != false
    }

    /**
     * Pushes the allowed flag to every MediaBannerCell in the adapter and reapplies playback; does
     * nothing until a bind has set the adapter.
     */
    fun updateVideoPlayback(isAutoPlay: Boolean) {
        val adapter = bannerData.adapter ?: return
        val total: Int = adapter.j()

        for (i in 0 until total) {
            (adapter.D(i) as? MediaBannerCell)?.apply {
                isPlaybackAllowed = isAutoPlay
                updatePlayback()
            }
        }
    }
}
