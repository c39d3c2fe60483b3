/*
 * Shows one paged message tab, chosen by the delivery segment stored in its arguments. onAttach
 * obtains a per-segment MessageListViewModel, the parent fragment's HomeViewModel2 and a
 * HomeContentPresenter, and onCreateView relies on all three. The RecyclerView's PagingAdapter is
 * fed from the parent's list stream and page-status stream, and it asks the parent for more when
 * it signals the end. Tapped messages pass a double-click guard and are routed through UriRouter2
 * to the URI in their transition field. Because sibling tabs share the parent view model, each
 * load request and refresh event carries this tab's segment.
 */
package message

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.config.Endpoint
import app.binding.RecyclerBinding10 as FragmentMessageHistoryBinding
import app.home.HomeViewModel2
import app.home.MessageListViewModel
import app.home.banner.DeepLinkHandler
import app.injection.Injectable
import app.injection.Trackable
import app.message.MessageItem2
import app.navigation.Navigator
import app.settings.DebouncedFlag
import app.settings.FeatureFlagsConfiguration
import app.settings.UriRouter2
import app.settings.autoClearedValue
import app.ui.common.DividerItemDecoration
import clicks.preventDoubleClick
import com.quamenix.design.paging.PagingAdapter
import disposables.DisposableBag
import disposing.addTo
import io.reactivex.rxkotlin.addTo
import home.HomeContentPresenter
import home.MessageBoxViewModel
import io.reactivex.rxkotlin.subscribeBy
import network.HashUtils
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

class MessageHistoryFragment : Fragment(), Injectable, Trackable {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var endpoint: Endpoint

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    private lateinit var viewModel: MessageListViewModel

    private lateinit var parentViewModel: HomeViewModel2

    private var binding: FragmentMessageHistoryBinding by autoClearedValue()

    private lateinit var pagingAdapter: PagingAdapter<in MessageItem2>

    private val disposables = DisposableBag()

    /**
     * Null when there are no arguments or the key is absent; createFragment always sets it.
     */
    private val deliverySegment: Int? by lazy {
        arguments?.takeIf { it.containsKey("delivery_segment") }?.getInt("delivery_segment")
    }

    /**
     * Supplies the latest URI handed to each DeepLinkHandler when a message is tapped; assigned in
     * onAttach.
     */
    lateinit var homeUriListenerViewModel: HomeContentPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        E2()
        // Keyed by the segment's string form, e.g. "1" for WhatsNew, so each segment gets its own
        // instance; a null segment uses the key "null".
        viewModel =
            ViewModelProvider(
                this, viewModelFactory
            ).get(
                deliverySegment.toString(),
                MessageListViewModel::class.java
            )

        // Scoped to the parent fragment, so every tab under the same parent shares this
        // HomeViewModel2 and its streams.
        this.parentViewModel = HashUtils.provideViewModel(
            requireParentFragment(),
            viewModelFactory,
            HomeViewModel2::class.java
        )
        // activity側のViewModelを生成しておく（戻り値は使わない）
        HashUtils.provideActivityViewModel(
            requireActivity(),
            viewModelFactory,
            MessageBoxViewModel::class.java
        )
        homeUriListenerViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(
            HomeContentPresenter::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageHistoryBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        // Runs after onAttach has assigned viewModel; reaching this before then would throw on the
        // lateinit access.
        binding.setListModel(viewModel)

        /** ### View Behaviors ### */
        // アイテムのダブルタップを防ぐ
        doubleClickPreventer.observeDebounced().addTo(disposables)

        // The factory decides which cell the adapter shows for content, loading, placeholder,
        // empty and error states.
        val factory = MessageListAdapterFactory(viewModel, resources)
        pagingAdapter = PagingAdapter(factory)
        pagingAdapter.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView
            )
        )
        // スクロールで最下部に到達した場合に追加読み込み
        pagingAdapter.eventSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    parentViewModel.loadMore(deliverySegment)
                }
            )
            .addTo(disposables)
        // Feed表示用ViewModelから取得したデータを設定
        if (deliverySegment != MessageTab.ForYou.deliverySegment) {
            // Each emission replaces the whole list via setContents with its flag set to true and
            // then redraws. refreshEvents receives whether any item is a new arrival, paired with
            // this tab's segment: one new item in WhatsNew gives (true, 1). A null segment also
            // lands in this branch.
            parentViewModel.newsState
                .subscribeBy(
                    onNext = {
                        viewModel.isLoading.set(it.isNotEmpty())
                        parentViewModel.refreshEvents.onNext(
                            Pair(it.any { item -> item.isNewArrival }, deliverySegment)
                        )
                        pagingAdapter.setContents(it, true)
                        pagingAdapter.notifyDataSetChanged()
                    }
                )
                .addTo(disposables)
        } else {
            // Only ForYou (segment 2) reads messagesState; the handling otherwise matches the news
            // branch.
            parentViewModel.messagesState
                .subscribeBy(
                    onNext = {
                        viewModel.isLoading.set(it.isNotEmpty())
                        parentViewModel.refreshEvents.onNext(Pair(it.any { item -> item.isNewArrival }, deliverySegment))
                        pagingAdapter.setContents(it, true)
                        pagingAdapter.notifyDataSetChanged()
                    }
                )
                .addTo(disposables)
        }
        // Feed取得ステータス監視
        parentViewModel.pageLoadedEvents
            .subscribeBy(
                onNext = { pagingAdapter.applyStatus(it, true) }
            )
            .addTo(disposables)

        // メッセージのタップで遷移先を開く
        viewModel.messageEvents
            .preventDoubleClick(doubleClickPreventer)
            .subscribeBy(
                onNext = {
                    UriRouter2(
                        DeepLinkHandler(
                            navigator,
                            requireActivity(),
                            featureFlagsConfiguration as app.settings.UiState,
                            homeUriListenerViewModel.latestUri().value,
                            endpoint,
                            it.title
                        )
                    )
                        .route(
                            Uri.parse(it.transition)
                        )
                }
            )
            .addTo(disposables)

        return binding.root
    }

    /**
     * Every subscription from onCreateView is added to this bag. onCreateView adds a fresh set
     * each time the view is rebuilt, so clearing here, before super, ties them to the view's
     * lifetime.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * isTrackingEnabled returns false, so the pause and resume hooks are left empty.
     */
    override fun pauseTracking() {
    }

    override fun resumeTracking() {
    }

    override fun isTrackingEnabled(): Boolean = false

    companion object {
        /**
         * Stores the segment under the key deliverySegment reads back, e.g. createFragment(2)
         * yields the ForYou list backed by messagesState.
         */
        fun createFragment(deliverySegment: Int): MessageHistoryFragment {
            return MessageHistoryFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt("delivery_segment", deliverySegment)
                    }
                }
        }
    }
}
