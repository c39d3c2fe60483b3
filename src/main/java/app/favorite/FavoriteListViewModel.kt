/*
 * Builds the wish-list view model on ErrorAwareViewModel, handing it the favorite list use case.
 * It keeps the cart, settings, store selection, store list and Certona collaborators as private
 * fields. The init block constructs the screen's subjects, data-binding observables and
 * collections in a fixed order, maps the store list's error stream through mapError, and queries
 * four favorite feature flags. The analytics tracker, both schedulers and the feature flag
 * configuration are constructor parameters only and are not stored.
 */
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
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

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

    init {
        // Screen state holders created with the view model
        PublishSubject.create<Any>()
        // A no-argument ObservableBoolean starts as false.
        ObservableBoolean()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        // A BehaviorSubject replays its latest value to each new subscriber, whereas the
        // PublishSubjects around it emit only later values.
        BehaviorSubject.create<Any>()
        BehaviorSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        // RxJava's map is lazy, so mapError runs only for errors emitted after something
        // subscribes to the returned stream.
        storeListUseCase.observeErrors().map { mapError(it) }
        ObservableBoolean(false)
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        // The type is inferred as ObservableField<Int> with an initial value of 1.
        ObservableField(1)
        ObservableBoolean()
        PublishSubject.create<Any>()
        ObservableField<Any>()
        ObservableBoolean()
        ObservableBoolean()
        ObservableBoolean(true)
        // A LinkedHashSet keeps insertion order and drops duplicates, so adding the same element
        // twice leaves one entry in its first position.
        LinkedHashSet<Any>()
        PublishSubject.create<Any>()
        ArrayList<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        ObservableField<Any>()
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        ObservableBoolean(false)
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
        // ObservableInt holds a primitive int starting at 0, which avoids boxing.
        ObservableInt(0)
        ObservableBoolean(true)
        ObservableBoolean()
        // These flag queries run once at construction, so a flag value that changes later is not
        // re-read here.
        featureFlagsConfiguration.isFavoriteStoreStockEnabled()
        featureFlagsConfiguration.isFavoriteSizeSelectEnabled()
        featureFlagsConfiguration.isFavoriteCartEnabled()
        io.reactivex.disposables.CompositeDisposable()
        featureFlagsConfiguration.isFavoriteCertonaEnabled()
    }
}
