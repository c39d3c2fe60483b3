/*
 * Holds ten untyped slots whose meaning depends on which constructor filled them and which caller
 * reads them. One constructor takes ten Providers, which provideService resolves into a
 * ServiceComponent; another takes a mode; a third stores Firebase remote config inputs together
 * with a client built from them. The card list code uses the slots as its state: itemList as the
 * mutable list of rows, viewModel as the CardListViewModel, and cardListSection and
 * migrationCardListSection as groupie Sections. Every read casts its slot, so a slot holding the
 * wrong kind of value throws ClassCastException, and a null one throws the
 * UninitializedPropertyAccessException shown.
 */
package payment

import android.content.Context
import app.domain.PaymentMethod
import cache.CacheClient
import inject.LazyProviders
import inject.Provider
import com.xwray.groupie.Section
import service.ServiceCache
import service.ServiceComponent
import service.ServiceConfig
import service.ServiceReporter
import service.ServiceScheduler
import service.ServiceSettings
import service.ServiceStore
import tasks.TaskExecutor
import java.util.concurrent.ScheduledExecutorService
import com.google.android.datatransport.runtime.time.Clock
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import com.xwray.groupie.Group
import java.util.HashMap

class PaymentDependencies : Provider {
    var listeners: Any? = null

    var configClient: Any? = null

    var cardListSection: Any? = null

    var appInfo: Any? = null

    var analytics: Any? = null

    var installations: Any? = null

    var viewModel: Any? = null

    var migrationCardListSection: Any? = null

    var itemList: Any? = null

    var scheduler: Any? = null

    /**
     * Each argument goes into the slot with the same name, and provideService expects all ten to
     * be set this way.
     */
    constructor(
        listeners: Provider,
        configClient: Provider,
        cardListSection: Provider,
        migrationCardListSection: Provider,
        appInfo: Provider,
        installations: Provider,
        viewModel: Provider,
        analytics: Provider,
        itemList: Provider,
        scheduler: Provider
    ) {
        this.listeners = listeners
        this.configClient = configClient
        this.cardListSection = cardListSection
        this.migrationCardListSection = migrationCardListSection
        this.appInfo = appInfo
        this.installations = installations
        this.viewModel = viewModel
        this.analytics = analytics
        this.itemList = itemList
        this.scheduler = scheduler
    }

    /**
     * Mode 3 sets only scheduler, to an empty map. Every other mode sets analytics to an empty
     * list and itemList to an empty ArrayList, which updateSelectedAccount and resetCardList then
     * modify.
     */
    constructor(mode: Int) {
        if (mode != 3) {
            analytics = emptyList<Any>()
            itemList = ArrayList<Any>()
        } else {
            scheduler = HashMap<Any?,Any?>()
        }
    }

    constructor(
        appHandle: FirebaseApp,
        installationsApi: FirebaseInstallationsApi,
        fetchHandler: com.google.firebase.remoteconfig.internal.b_2,
        cacheClient: CacheClient,
        context: Context,
        namespace: String,
        metadataClient: com.google.firebase.remoteconfig.internal.c_2,
        executor: ScheduledExecutorService
    ) {
        // The set is created first so that the same instance is stored in listeners and passed to
        // the config client.
        listeners = LinkedHashSet<Any>()
        configClient = com.google.firebase.remoteconfig.internal.d_2(
            appHandle,
            installationsApi,
            fetchHandler,
            cacheClient,
            context,
            namespace,
            listeners as Set<Nothing>,
            metadataClient,
            executor
        )
        // The remaining inputs are kept in slots by position, not by name.
        migrationCardListSection = appHandle
        cardListSection = fetchHandler
        appInfo = installationsApi
        installations = cacheClient
        viewModel = context
        analytics = namespace
        itemList = metadataClient
        scheduler = executor
    }


    /**
     * Enables only the row for the chosen account and disables the rest, including the currently
     * active one, then swaps those two rows. Example: itemList [A active, B, C] with account C
     * gives indices 0 and 2, so the list becomes [C, B, A] and only C is enabled.
     */
    fun updateSelectedAccount(account: PaymentMethod) {
        val cardListItems: MutableList<CardListItem> =
            (itemList as List<*>).filterIsInstance<CardListItem>().toMutableList()
        var defaultCardIdx = -1
        var newActiveCardIdx = -1
        for (item in cardListItems) {
            // The active check comes first, so passing the active account itself leaves
            // newActiveCardIdx at -1 and no swap happens.
            if (item.account.active == true) {
                item.setEnabled(false)
                // indexOf uses equality, so if items are equal the first match is reported.
                defaultCardIdx = (itemList as List<*>).indexOf(item)
            } else if (item.account == account) {
                item.setEnabled(true)
                newActiveCardIdx = (itemList as List<*>).indexOf(item)
            } else {
                item.setEnabled(false)
            }
        }
        if (defaultCardIdx != -1 && newActiveCardIdx != -1) {
            val items = itemList as MutableList<Any>
            val tmp = items[defaultCardIdx] as Group
            items[defaultCardIdx] = items[newActiveCardIdx]
            items[newActiveCardIdx] = tmp
        }
        // Move detection is on, so the swap is shown as a move.
        val cardListSection = (cardListSection as Section?
            ?: throw UninitializedPropertyAccessException("lateinit property cardListSection has not been initialized"))
        cardListSection.update(itemList as List<Group>, true)
    }

    /**
     * Rebuilds itemList as registration options. The bank option comes first, the d-pay option is
     * added only when the config's active flag is set, and a credit-card option follows whose type
     * depends on isCreditCardEnabled, giving two or three rows.
     */
    fun resetCardList() {
        (itemList as MutableList<Any>).clear()
        (itemList as MutableList<Any>).add(
            RegisterOptionItem(
                viewModel as CardListViewModel? ?: throw UninitializedPropertyAccessException(
                    "lateinit property viewModel has not been initialized"
                ), RegisterOptionType.BANK
            )
        )
        val vm = viewModel as CardListViewModel?
            ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
        if (vm.configProvider.dependencies.active) {
            (itemList as MutableList<Any>).add(
                RegisterOptionItem(
                    viewModel as CardListViewModel? ?: throw UninitializedPropertyAccessException(
                        "lateinit property viewModel has not been initialized"
                    ), RegisterOptionType.DPAY
                )
            )
        }
        val vm2 = viewModel as CardListViewModel?
            ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
        (itemList as MutableList<Any>).add(
            RegisterOptionItem(
                vm2,
                if (vm2.configProvider.dependencies.isCreditCardEnabled) RegisterOptionType.CREDITCARD else RegisterOptionType.UNREGISTER_CREDITCARD
            )
        )
        val cardListSection = (cardListSection as Section?
            ?: throw UninitializedPropertyAccessException("lateinit property cardListSection has not been initialized"))
        cardListSection.update(itemList as List<Group>, true)
    }

    /**
     * Resolves every slot as a Provider, except configClient and analytics, which are wrapped
     * lazily instead.
     */
    override fun provideService(): Any {
        val config = (listeners as Provider).provideService()
        val lazyClient = LazyProviders.of(configClient as Provider)
        val store = (cardListSection as Provider).provideService()
        val taskExecutor = (migrationCardListSection as Provider).provideService() as TaskExecutor
        val scheduling = (appInfo as Provider).provideService()
        val cache = (installations as Provider).provideService()
        val reporter = (viewModel as Provider).provideService()
        val lazyAnalytics = LazyProviders.of(analytics as Provider)
        val clock = (itemList as Provider).provideService() as Clock
        val settings = (scheduler as Provider).provideService()
        val defaultComponent = ServiceComponent.instance
        val serviceConfig = config as ServiceConfig
        val serviceStore = store as ServiceStore
        // These casts only check the resolved types and throw ClassCastException on a mismatch.
        // Only config, the lazy client, store and lazy analytics go into the component.
        scheduling as ServiceScheduler
        cache as ServiceCache
        reporter as ServiceReporter
        settings as ServiceSettings
        return ServiceComponent(serviceConfig, lazyClient, serviceStore, lazyAnalytics)
    }


}
