package search

import app.cms.model.NavigationData
import app.favorite.bridge.ProductSearchActions
import app.menu.CategoryMenu
import app.viewmodel.ErrorAwareViewModel
import paging.CellStatus
import paging.ItemEvent
import paging.ItemState
import paging.IdleState as ItemStateNone
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class CategoryViewModel(
    private val useCase: SearchUseCase,
    private val searchUseCase: ProductSearchActions,
    observeOnScheduler: Scheduler
) : ErrorAwareViewModel(useCase) {

    var selectedPosition = 0
    val categoryState = PublishSubject.create<CategoryDataModel>()
    val screenState = PublishSubject.create<ItemEvent>()
    /**
     * lateinit, so reading gender before selectGender throws.
     */
    lateinit var gender: String
    /** The categories last loaded, in the order shown. */
    private var categories: List<CategoryMenu.ParentItem> = emptyList()
    val clickedCategory = PublishSubject.create<ClickedCategory>()
    val categoryResults = PublishSubject.create<Pair<String, NavigationData>>()

    /** The sub-category taps (name and destination), under the name the cell's tap listener sends them by. */
    @JvmField val subcategoryClicks = categoryResults

    /** The search history the cell's tap listener records a sub-category tap in. */
    @JvmField val searchHistoryUseCase = searchUseCase

    init {
        useCase.loadingStates()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { screenState.onNext(if (it) ItemState() else ItemStateNone()) }).addTo(disposables)

        observeState
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { screenState.onNext(CellStatus(it.failureType?.value)) }).addTo(disposables)
    }

    fun selectGender(gender: String) {
        this.gender = gender
        // Each call adds another subscription to disposables; earlier subscriptions are not
        // disposed here.
        useCase.searchCategories(gender)
            .subscribeBy(onNext = {
                           if (gender == this.gender) {
                               categories = it.items
                               categoryState.onNext(CategoryDataModel(this.gender, selectedPosition, it.items))
                           }
                       }).addTo(disposables)
    }

    /**
     * A tap on the category at position: it goes to clickedCategory with the position selected
     * before, and a category with sub-categories becomes the selection.
     */
    fun select(position: Int) {
        val category = categories.getOrNull(position) ?: return
        clickedCategory.onNext(ClickedCategory(category, selectedPosition))
        if (category.childItems.isNotEmpty()) {
            selectedPosition = position
        }
    }

    /**
     * A tap on a sub-category of the selected category, known by its link: its name and
     * destination go to categoryResults.
     */
    fun linkTo(url: String?) {
        val child = categories.getOrNull(selectedPosition)?.childItems?.firstOrNull { it.linkUrl == url } ?: return
        categoryResults.onNext(Pair(child.name, child.destination))
    }

    /**
     * Also disposes the product search actions, before the base class cleanup.
     */
    override fun onCleared() {
        searchUseCase.dispose()
        super.onCleared()
    }

    data class CategoryDataModel(val gender: String?, val selectedPosition: Int, val categories: List<CategoryMenu.ParentItem>)
    data class ClickedCategory(val category: CategoryMenu.ParentItem, val oldPosition: Int)
}
