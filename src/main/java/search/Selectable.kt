/*
 * Holds the state of a gender picker screen: subjects for navigation, gender choice and screen
 * state, plus the current gender list and selected taxonomy, which GenderListUpdater writes. On
 * creation it maps loading flags from the product search actions and errors from the base view
 * model onto screenState, delivered on the given scheduler.
 */
package search

import analytics.AnalyticsTracker2
import app.category.SelectedCategories
import app.favorite.bridge.ProductSearchActions
import app.search2.TaxonomyBusinessModel
import app.viewmodel.ErrorAwareViewModel
import home.HomeViewActions
import paging.CellStatus
import paging.ItemEvent
import paging.ItemState
import paging.IdleState as ItemStateNone
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class Selectable(
    val useCase: ProductSearchActions,
    val homeUseCase: HomeViewActions,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler
) : ErrorAwareViewModel(useCase) {

    val navigation = PublishSubject.create<SelectedCategories>()
    val genderSelection = PublishSubject.create<Pair<TaxonomyBusinessModel, Int>>()
    val screenState = PublishSubject.create<ItemEvent>()
    var selectedGender: TaxonomyBusinessModel? = null
    /**
     * Empty until the first taxonomy arrives, and GenderListUpdater reads this emptiness as the
     * first load.
     */
    var genders: List<SelectableOption> = emptyList()

    init {
        useCase
            .loadingStates()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { screenState.onNext(if (it) ItemState() else ItemStateNone()) }).addTo(disposables)

        observeState
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { screenState.onNext(CellStatus(it.failureType?.value)) }).addTo(disposables)
    }

    data class SelectableOption(@JvmField val id: Int, val name: String) {
        /** The option's display name, as the colour matcher reads it. */
        val label: String get() = name

        /**
         * The text begins with Gender rather than the class name.
         */
        override fun toString(): String = "Gender(id=$id, name=$name)"
    }
}
