/*
 * Builds onboarding choice lists from the static tables in OnboardingOption, each wrapped in a
 * Flowable that emits the finished list once and completes, and passes saves and reads through to
 * the settings, session and auth-state stores it is given. The list builders do no I/O: each call
 * rebuilds its lists from scratch, and every item starts unselected. The two writes start here
 * with a bare subscribe and join the inherited disposables, so they end when the presenter
 * disposes them, not when a caller stops listening.
 */
package app.model.size

import app.action.AppSessionState
import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.devices.auth.AuthStateSource
import app.model.color.OnboardingCategory
import app.model.color.OnboardingFashionTaste
import app.model.color.OnboardingGender
import app.settings.NetworkMonitor
import app.util.MappedObservable
import home.FunctionWrapper
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo

class NewOnboardingInteractor(subscribeOnScheduler: Scheduler,
                              observeOnScheduler: Scheduler,
                              networkStateObserver: NetworkMonitor,
                              val commonPreferencesDataManager: ObservableUserSettings,
                              val accountPreferencesDataManager: AppSessionState,
                              val devicesDataManager: AuthStateSource) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), NewOnboardingUseCase {

    /**
     * Gives one (Gender enum name, styles) pair per selected gender that has styles, in selection
     * order. KIDS and BABY have no styles and are skipped, and a gender listed twice yields two
     * pairs.
     */
    override fun getGenderSelections(selectedGender: ArrayList<OnboardingOption.Companion.Gender>): Flowable<List<Pair<String, MutableList<OnboardingFashionTaste>>>> {
        val stylesPerGender = mutableListOf<Pair<String, MutableList<OnboardingFashionTaste>>>()
        selectedGender.map {
            val stylesList = OnboardingOption.getStylesForGender(it).map { fashionTaste ->
                OnboardingFashionTaste(fashionTaste.type, fashionTaste.img, fashionTaste.gaLabel, false)
            }
            if (stylesList.isNotEmpty()) {
                stylesPerGender.add(Pair(it.name, stylesList.toMutableList()))
            }
        }
        // Fallback when no selected gender has styles, e.g. [KIDS] or an empty list: WOMEN with
        // six styles, then MEN with five.
        if (stylesPerGender.isEmpty()) {
            val styles = OnboardingOption.getStylesForGender(OnboardingOption.Companion.Gender.WOMEN).map { fashionTaste ->
                OnboardingFashionTaste(fashionTaste.type, fashionTaste.img, fashionTaste.gaLabel, false)
            }
            val stylesMen = OnboardingOption.getStylesForGender(OnboardingOption.Companion.Gender.MEN).map { fashionTaste ->
                OnboardingFashionTaste(fashionTaste.type, fashionTaste.img, fashionTaste.gaLabel, false)
            }
            stylesPerGender.add(Pair(OnboardingOption.Companion.Gender.WOMEN.name, styles.toMutableList()))
            stylesPerGender.add(Pair(OnboardingOption.Companion.Gender.MEN.name, stylesMen.toMutableList()))
        }
        return Flowable.just(stylesPerGender)
    }

    /**
     * Merges the selected genders' categories in first-seen order. Example: [MEN, KIDS] gives
     * MEN's seven, KIDS adds DRESSES_AND_SKIRT and LOUNGEWEAR, and LOUNGEWEAR is then removed,
     * leaving eight. An empty selection returns an empty list, with no fallback.
     */
    override fun getCategorySelections(selectedGender: ArrayList<OnboardingOption.Companion.Gender>): Flowable<List<OnboardingCategory>> {
        val categoryFashionTastesList = ArrayList<OnboardingCategory>()
        val newOnboardingDataList = ArrayList<OnboardingOption.Companion.Category>()
        for (i in selectedGender.indices) {
            // The map is rebuilt on each pass and keyed by enum name; every Gender has an entry.
            val newOnboardingCategories = OnboardingOption.buildCategoriesByGender()[selectedGender[i].name]
            newOnboardingCategories?.let {
                newOnboardingCategories.categoryList?.let {
                    newOnboardingDataList.addAll(it)
                }
            }
        }
        // distinct keeps the first occurrence, so genders listed earlier decide the order.
        val newList = newOnboardingDataList.distinct().toMutableList()
        // "Loungewear and home" already covers plain loungewear
        if (newList.contains(OnboardingOption.Companion.Category.LOUNGEWEAR_AND_HOME) && newList.contains(OnboardingOption.Companion.Category.LOUNGEWEAR)) {
            newList.remove(OnboardingOption.Companion.Category.LOUNGEWEAR)
        }
        newList.distinct().mapTo(categoryFashionTastesList) {
            OnboardingCategory(it.type, it.gaLabel, false)
        }
        return Flowable.just(categoryFashionTastesList)

    }

    /**
     * Bridges the RxJava 3 auth-state event stream to RxJava 2 and maps every event through
     * UnitMapper to the SingletonHolder instance, so observers learn only that an event happened.
     */
    override fun observeSavedSelections(): MappedObservable<*> =
            MappedObservable(RxJavaBridge.toV2Observable(devicesDataManager.getEvents()), FunctionWrapper(UnitMapper, 29))


    /**
     * Starts clearChat on the settings store; the caller gets nothing back to wait on.
     */
    override fun markOnboardingCompleted() {
        //add to disposables
        commonPreferencesDataManager.clearChat()
                .subscribe()
                .addTo(disposables)
    }

    /**
     * This method does not subscribe to the session store's Completable; the caller must.
     */
    override fun observeAccountPreferences(): Completable = accountPreferencesDataManager.acceptStartupConsentState()

    /**
     * Every Gender in declaration order (WOMEN, MEN, KIDS, BABY), each unselected and identified
     * by its string id.
     */
    override fun getGenderOptions(): Flowable<List<OnboardingGender>> {
        val genders = mutableListOf<OnboardingGender>()
        enumValues<OnboardingOption.Companion.Gender>().mapTo(genders) {
            OnboardingGender(it.type, false)
        }
        return Flowable.just(genders)
    }

    /** The selection JSON that [saveGender] stored; saveSearchQuery keeps it under the push token's key. */
    override fun getShoppingPreference(): Observable<String> =
            Observable.fromCallable { commonPreferencesDataManager.getLookupValue("pref_key_push_token") }

    /**
     * Same fire-and-forget write as markOnboardingCompleted, passing the string unchanged to
     * saveSearchQuery.
     */
    override fun saveGender(gender: String) {
        //add to disposables
        commonPreferencesDataManager.saveSearchQuery(gender)
                .subscribe()
                .addTo(disposables)
    }

    /**
     * Turns the app-version Observable into a Flowable; if the subscriber lags, only the newest
     * value is kept.
     */
    override fun observeAccountId(): Flowable<String> =
        commonPreferencesDataManager.observeAppVersion().toFlowable(BackpressureStrategy.LATEST)

}
