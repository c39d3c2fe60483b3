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
import vr.i
import io.reactivex.android.schedulers.AndroidSchedulers

class OnboardingViewModel constructor(
        val useCase: NewOnboardingUseCase,
        val firebaseAnalyticsManager: AnalyticsTracker) : ErrorAwareViewModel(useCase) {
    val categoriesLoaded: `as`.b_2<SingletonHolder> = `as`.b_2()
    val categoryIndexEvents: `as`.b_2<Int> = `as`.b_2()
    val fashionTasteIndexEvents: `as`.b_2<Int> = `as`.b_2()
    val genderIndexEvents: `as`.b_2<SingletonHolder> = `as`.b_2()
    val rangeEvents: `as`.b_2<Pair<Int, Int>> = `as`.b_2()
    val fashionTasteLoaded: `as`.b_2<SingletonHolder> = `as`.b_2()
    var genders: MutableList<OnboardingGender> = ArrayList()
    var categories: MutableList<OnboardingCategory> = ArrayList()
    var fashionTastes: List<Pair<String, MutableList<OnboardingFashionTaste>>> = ArrayList()

    /** A gender chip toggled (its index in [genders]), and a style tile toggled (its group and index). */
    @JvmField val genderChanged: `as`.b_2<Int> = `as`.b_2()
    @JvmField val selectionChanged: `as`.b_2<Pair<Int, Int>> = rangeEvents

    /** The same events under the names the shopping-preference screen reads. */
    val genderClick get() = genderChanged
    val categoryClick get() = categoryIndexEvents
    val fashionTasteClick get() = rangeEvents
    val refreshGender get() = genderIndexEvents
    val refreshFashionTaste get() = fashionTasteLoaded
    val refreshCategory get() = categoriesLoaded.map { DepositType }

    /** The chosen genders changed: their categories and styles are loaded again. */
    fun onGendersChanged() {
        loadCategories()
        loadFashionTastes()
    }

    /** Tells the gender list to show its new state. */
    fun updateState() = genderIndexEvents.c(SingletonHolder)


    fun loadCategories() {
        // Product types are read from PendingQueue at call time, so each load uses whatever is
        // queued at that moment.
        val productTypes = PendingQueue.items
        val request = useCase.getCategorySelections(productTypes)
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription joins disposables so it ends with the view model; errors are swallowed
        // by NoOpErrorHandler.
        BooleanParser.addTo(
                request.subscribeBy(NoOpErrorHandler) { categoriesResponse ->
                    categories = categoriesResponse as MutableList<OnboardingCategory>
                    // Only signals completion; observers read the new list from categories.
                    categoriesLoaded.c(SingletonHolder)
                }, disposables
        )
    }


    fun loadFashionTastes() {
        val productTypes = PendingQueue.items
        val request = useCase.getGenderSelections(productTypes).observeOn(AndroidSchedulers.mainThread())
        BooleanParser.addTo(
                request.subscribeBy(FashionTasteErrorHandler) {
                    // Replaced wholesale on each successful load; failures leave the previous list
                    // in place.
                    fashionTastes = it
                    fashionTasteLoaded.c(SingletonHolder)
                }, disposables
        )
    }

}
