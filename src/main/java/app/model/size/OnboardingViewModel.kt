/*
 * Loads the onboarding categories and style groups for the queued product types, and tells the
 * screen about each load through subjects. loadCategories and loadFashionTastes each read
 * PendingQueue.items, call the use case, and switch to the main thread. Each then replaces
 * categories or fashionTastes and emits on categoriesLoaded or fashionTasteLoaded.
 * onGendersChanged starts both loads at once, and their results arrive independently, so either
 * signal may fire first. Errors from either request are ignored, which leaves the earlier list in
 * place.
 */
package app.model.size

import analytics.AnalyticsTracker
import app.pending.PendingQueue
import app.settings.DepositType
import app.settings.SingletonHolder
import util.BooleanParser
import app.viewmodel.ErrorAwareViewModel
import app.model.color.OnboardingCategory
import app.model.color.OnboardingFashionTaste
import app.model.color.OnboardingGender
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class OnboardingViewModel constructor(
        val useCase: NewOnboardingUseCase,
        val firebaseAnalyticsManager: AnalyticsTracker) : ErrorAwareViewModel(useCase) {
    val categoriesLoaded: PublishSubject<SingletonHolder> = PublishSubject.create()
    val categoryIndexEvents: PublishSubject<Int> = PublishSubject.create()
    val fashionTasteIndexEvents: PublishSubject<Int> = PublishSubject.create()
    val genderIndexEvents: PublishSubject<SingletonHolder> = PublishSubject.create()
    val rangeEvents: PublishSubject<Pair<Int, Int>> = PublishSubject.create()
    val fashionTasteLoaded: PublishSubject<SingletonHolder> = PublishSubject.create()
    var genders: MutableList<OnboardingGender> = ArrayList()
    var categories: MutableList<OnboardingCategory> = ArrayList()
    var fashionTastes: List<Pair<String, MutableList<OnboardingFashionTaste>>> = ArrayList()

    /** A gender chip toggled (its index in [genders]), and a style tile toggled (its group and index). */
    @JvmField val genderChanged: PublishSubject<Int> = PublishSubject.create()
    /**
     * selectionChanged is the same subject object as rangeEvents, so an event pushed on either one
     * reaches subscribers of both, and of fashionTasteClick too.
     */
    @JvmField val selectionChanged: PublishSubject<Pair<Int, Int>> = rangeEvents

    /** The same events under the names the shopping-preference screen reads. */
    val genderClick get() = genderChanged
    val categoryClick get() = categoryIndexEvents
    val fashionTasteClick get() = rangeEvents
    val refreshGender get() = genderIndexEvents
    val refreshFashionTaste get() = fashionTasteLoaded
    /**
     * Each categoriesLoaded signal is mapped to DepositType, so subscribers receive that object
     * instead of SingletonHolder. Every read of this property builds a new mapped observable.
     */
    val refreshCategory get() = categoriesLoaded.map { DepositType }

    /** The chosen genders changed: their categories and styles are loaded again. */
    fun onGendersChanged() {
        loadCategories()
        loadFashionTastes()
    }

    /** Tells the gender list to show its new state. */
    fun updateState() = genderIndexEvents.onNext(SingletonHolder)


    fun loadCategories() {
        // The queue is read when the call is made, so later changes to it only take effect on
        // another load.
        val productTypes = PendingQueue.items
        val request = useCase.getCategorySelections(productTypes)
                .observeOn(AndroidSchedulers.mainThread())

        BooleanParser.addTo(
                request.subscribeBy(NoOpErrorHandler) { categoriesResponse ->
                    categories = categoriesResponse as MutableList<OnboardingCategory>
                    categoriesLoaded.onNext(SingletonHolder)
                }, disposables
        )
    }


    fun loadFashionTastes() {
        val productTypes = PendingQueue.items
        val request = useCase.getGenderSelections(productTypes).observeOn(AndroidSchedulers.mainThread())
        BooleanParser.addTo(
                request.subscribeBy(FashionTasteErrorHandler) {
                    // As with categories, the list is swapped before fashionTasteLoaded fires.
                    fashionTastes = it
                    fashionTasteLoaded.onNext(SingletonHolder)
                }, disposables
        )
    }

}
