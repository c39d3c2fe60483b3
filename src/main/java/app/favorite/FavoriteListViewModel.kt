package app.favorite

import analytics.AnalyticsTracker2
import analytics.CertonaReporter
import app.caldavel.CaldaVelUseCase
import app.mypage.settings.SettingsView
import app.settings.FeatureFlagsConfiguration
import app.storelist.ui.StoreListUseCase
import app.storeselection.StoreSelectionView
import app.viewmodel.ErrorAwareViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.Scheduler

/**
 * ViewModel class for the Wish List screen
 *
 * Works with the events of [FavoriteListUseCase].
 */
class FavoriteListViewModel(
    private val favoriteListUseCase     : FavoriteListUseCase,
    private val cartUseCase              : CaldaVelUseCase,
    private val membershipUseCase        : SettingsView,
    private val storeSelectionUseCase        : StoreSelectionView,
    private val storeListUseCase        : StoreListUseCase,
    firebaseAnalyticsManager : AnalyticsTracker2,
    private val certonaDataCollectionManager : CertonaReporter,
    featureFlagsConfiguration    : FeatureFlagsConfiguration,
    subscribeOnScheduler     : Scheduler,
    computationScheduler        : Scheduler
) : ErrorAwareViewModel(favoriteListUseCase) {

    /**
     * The init block creates screen state holders. Their initial values set the first screen
     * state: for example, one ObservableField starts at 1, one ObservableInt at 0, and several
     * flags at true or false.
     */
    init {
        // Screen state holders created with the view model
        `as`.b_2<Any>()
        ObservableBoolean()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.a_2.z<Any>()
        `as`.a_2.z<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        // Errors from the store list use case are passed through mapError before they reach this
        // screen.
        storeListUseCase.observeErrors().map { mapError(it) }
        ObservableBoolean(false)
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        ObservableField(1)
        ObservableBoolean()
        `as`.b_2<Any>()
        ObservableField<Any>()
        ObservableBoolean()
        ObservableBoolean()
        ObservableBoolean(true)
        LinkedHashSet<Any>()
        `as`.b_2<Any>()
        ArrayList<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        ObservableField<Any>()
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        ObservableBoolean(false)
        `as`.b_2<Any>()
        `as`.b_2<Any>()
        ObservableInt(0)
        ObservableBoolean(true)
        ObservableBoolean()
        // Feature flags are read once at construction, so a change made later does not reach this
        // instance.
        featureFlagsConfiguration.isFavoriteStoreStockEnabled()
        featureFlagsConfiguration.isFavoriteSizeSelectEnabled()
        featureFlagsConfiguration.isFavoriteCartEnabled()
        io.reactivex.disposables.CompositeDisposable()
        featureFlagsConfiguration.isFavoriteCertonaEnabled()
    }
}
