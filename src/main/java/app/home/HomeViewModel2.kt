package app.home

import home.HomeViewActions

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import paging.ItemEvent
import app.message.HomeTab
import app.message.MessageBusinessModel
import message.MessageTab
import app.message.MessageItem2
import app.viewmodel.ErrorAwareViewModel
import app.settings.DepositType
import io.reactivex.subjects.PublishSubject

class HomeViewModel2(val useCase:HomeUseCase,
                     val homeUseCase:HomeViewActions,
                     val firebaseAnalyticsManager:AnalyticsTracker2):ErrorAwareViewModel(useCase) {

    /** The user settings of the use case, as the remote-config handler resets them. */
    @JvmField val commonPreferencesDataManager = useCase.preferencesDataManager

    /** The notification settings store of the home screen, where the consent mapper saves the segments. */
    val notificationSettingDataManager get() = homeUseCase.notificationSettingDataManager

    /** True while there are banners to show */
    val hasBanners = ObservableBoolean(false)

    /** Page loaded events for news/messages */
    val pageLoadedEvents = PublishSubject.create<ItemEvent>()

    /** News paging state */
    internal val newsItems = arrayListOf<MessageItem2>()
    /**
     * An empty cursor means no further page; see canLoadMoreNews.
     */
    internal var newsCursor: String = ""
    internal var newsCount: Int = 0
    internal var canLoadMoreNews: Boolean = false

    /** Message paging state */
    internal val messageItems = arrayListOf<MessageItem2>()
    internal var messageCursor: String = ""
    internal var messageCount: Int = 0
    internal var canLoadMoreMessages: Boolean = false

    internal var isLoadingMore: Boolean = false

    /**
     * Reloads the news and message pages, their read ids and the CMS data.
     */
    fun reload() {
        // Each page callback calls reload again, so completion starts the whole sequence over.
        useCase.loadNewsPage({ reload() })
        useCase.loadMessagesPage({ reload() })
        // Read id lists load after the page requests start; subscribeReadStatus shows and hides
        // loading.
        useCase.loadMessages()
        useCase.loadNews()
        useCase.subscribeReadStatus()
    }

    /** Per tab: whether any message belongs to it */
    internal val tabBadgeStates = linkedMapOf<HomeTab, Boolean>()

    val navigationEvents = PublishSubject.create<DepositType>()

    val refreshEvents = PublishSubject.create<Pair<Boolean, Int?>>()

    /**
     * Keeps insertion order, like tabBadgeStates, so iteration follows HomeTab order when filled
     * from values().
     */
    val pendingBadges = linkedMapOf<HomeTab, Boolean>()

    /** The news list, rebuilt from each page that is loaded. */
    @Suppress("UNCHECKED_CAST")
    val newsState: io.reactivex.Observable<List<MessageItem2>>
        get() = (useCase.observeNewsState() as io.reactivex.Observable<MessageBusinessModel>)
            .map { NewsPageLoadedHandler(this).invoke(it) as List<MessageItem2> }

    /** The message list (the ForYou tab), rebuilt from each page that is loaded. */
    @Suppress("UNCHECKED_CAST")
    val messagesState: io.reactivex.Observable<List<MessageItem2>>
        get() = (useCase.observeMessagesState() as io.reactivex.Observable<MessageBusinessModel>)
            .map { MessagePageLoadedHandler(this).invoke(it) as List<MessageItem2> }

    /**
     * Loads the next page of the tab's list (ForYou: messages, any other segment: news), from where
     * the last page ended; nothing is loaded while a page is loading or when no further page exists.
     */
    fun loadMore(deliverySegment: Int?) {
        if (isLoadingMore) return
        if (deliverySegment == MessageTab.ForYou.deliverySegment) {
            if (!canLoadMoreMessages) return
            isLoadingMore = true
            useCase.loadMessagesPage(null, messageCursor, messageCount)
        } else {
            if (!canLoadMoreNews) return
            isLoadingMore = true
            useCase.loadNewsPage(null, newsCursor, newsCount)
        }
    }

}
