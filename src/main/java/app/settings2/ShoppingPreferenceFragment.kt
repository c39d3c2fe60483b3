/*
 * A settings screen that lists three onboarding sections (gender, category, fashion taste) and
 * saves the user's choices. The code reads selections from the shared PendingQueue object:
 * hasItems() and items for gender, entries for category, and backlog for fashion taste. Click
 * streams from OnboardingViewModel update the sections and hide their error hints, while refresh
 * streams re-measure rows once loadedEvent fires. Apply either reveals the hints for missing
 * sections or, when all three are filled, logs analytics, saves a JSON summary and marks
 * completion. OnboardingViewModel must exist in onAttach before onCreate builds the items, and
 * view subscriptions live in disposables until onDestroyView.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import catalogue.header.HeaderNavigationFragment
import onboarding.FashionTasteHeaderItem
import app.model.home.MembershipErrorHandler
import app.model.home.MembershipResponseParser
import app.model.home.MembershipViewModel
import app.model.size.GenderListUpdater
import app.model.size.IgnoreErrorAction
import app.model.size.OnboardingOption
import app.model.size.OnboardingSelectedData
import app.model.size.OnboardingViewModel
import app.model.size.ToCategoryGaLabel
import app.model.size.ToGenderGaLabel
import app.model.size.ToStyleGaLabel
import app.pending.PendingQueue
import app.settings.SingletonHolder
import app.settings.autoClearedValue
import com.google.gson.Gson
import com.dorritor.ja.catalogue.R
import app.binding.ToolbarListBindingBase as FragmentShoppingPreferenceSettingBinding
import com.dorritor.ja.catalogue.ext.appCompatActivity
import com.dorritor.ja.catalogue.ext.setRequiredText
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class ShoppingPreferenceFragment : HeaderNavigationFragment() {
    override val screenTitle: String get() {
        return ""
    }

    override fun setUpViewModels() {
        // This only logs an analytics event, because both view models are obtained in onAttach and
        // onCreate.
        firebaseAnalyticsManager.logUaEvent("header_menu", "click_cart")
    }

    lateinit var adapter : GroupAdapter<GroupieViewHolder>
    lateinit var shoppingPreferenceGenderItem: ShoppingPreferenceMenuItem
    lateinit var shoppingPreferenceCategoryItem: ShoppingPreferenceMenuItem
    lateinit var shoppingPreferenceFashionTasteItem: ShoppingPreferenceMenuItem

    lateinit var viewModel: MembershipViewModel
    private var binding: FragmentShoppingPreferenceSettingBinding by autoClearedValue()
    lateinit var newOnBoardingViewModel: OnboardingViewModel
    /**
     * Holds subscriptions tied to the view. Each onCreateView adds a fresh set, and onDestroyView
     * clears them.
     */
    private val disposables = CompositeDisposable()

    // Rebinds the item and lets its row wrap the new content
    fun refreshItemHeight(pos: Int, item: ShoppingPreferenceMenuItem) {
        adapter.notifyItemChanged(pos, item)
        // The holder is null when the row is off-screen or not laid out, so the safe calls skip
        // the height change while the rebind still happens.
        val holder = binding.itemList.findViewHolderForLayoutPosition(pos)
        holder?.itemView?.layoutParams?.height = RecyclerView.LayoutParams.WRAP_CONTENT
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // This is created here, before onCreate, because the three menu items take it as a
        // constructor argument.
        newOnBoardingViewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MembershipViewModel::class.java)
        viewModel.trackMembershipEvent("display_on_boarding", "gender,category,fashion_taste")

        adapter = GroupAdapter()

        // All three items share one OnboardingViewModel and differ only by option. Their list
        // order fixes the positions 0, 1 and 2 that refreshItemHeight receives.
        shoppingPreferenceGenderItem = ShoppingPreferenceMenuItem(newOnBoardingViewModel, OnboardingOption.GENDER)
        shoppingPreferenceCategoryItem = ShoppingPreferenceMenuItem(newOnBoardingViewModel, OnboardingOption.CATEGORY)
        shoppingPreferenceFashionTasteItem = ShoppingPreferenceMenuItem(newOnBoardingViewModel, OnboardingOption.FASHION_TASTE)

        adapter.z(listOf(
            shoppingPreferenceGenderItem,
            shoppingPreferenceCategoryItem,
            shoppingPreferenceFashionTasteItem
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShoppingPreferenceSettingBinding.inflate(inflater, container, false)
        (appCompatActivity).setSupportActionBar(binding.toolbar)
        (appCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.viewModel = viewModel
        binding.titleText.setRequiredText(getString(R.string.text_requireditem), "")

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemList.apply {
            this.layoutManager = layoutManager
            this.adapter = this@ShoppingPreferenceFragment.adapter
            // With no item animator, notifyItemChanged swaps row content without the default
            // change animation.
            this.itemAnimator = null

        }
        // If genders are already loaded, loading is signalled at once. Otherwise the stored
        // preference is fetched, and that subscription is held by the view model's disposables
        // rather than the fragment's.
        if (newOnBoardingViewModel.genders.isNotEmpty()){
            viewModel.loadedEvent.onNext(SingletonHolder)
        } else {
            viewModel.useCase2.getShoppingPreference().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = MembershipErrorHandler, onNext = MembershipResponseParser(viewModel)).addTo(viewModel.disposables)
        }

        // Each loadedEvent emission starts a new options request and adds another set of refresh
        // subscriptions to disposables.
        viewModel.loadedEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { }, onNext = {
            newOnBoardingViewModel.useCase.getOnboardingOptions().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = IgnoreErrorAction, onNext = GenderListUpdater(newOnBoardingViewModel)).addTo(newOnBoardingViewModel.disposables)
            newOnBoardingViewModel.refreshGender.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onNext = {
                    refreshItemHeight(0, shoppingPreferenceGenderItem)
                })
                .addTo(disposables)
            newOnBoardingViewModel.refreshCategory.observeOn(AndroidSchedulers.mainThread()).filter(MembershipCheck).subscribeBy(onError = NoOpErrorHandler6, onNext = {
                refreshItemHeight(1, shoppingPreferenceCategoryItem)
            }).addTo(disposables)
            newOnBoardingViewModel.refreshFashionTaste.observeOn(AndroidSchedulers.mainThread()).filter(LoadPreferencesLambda).subscribeBy(onError = {}, onNext = {
                refreshItemHeight(2, shoppingPreferenceFashionTasteItem)
            }).addTo(disposables)
        })
            .addTo(disposables)

        // With no gender chosen yet, a click resets the other two sections instead of hiding the
        // gender hint. The selected flag is read before the adapter call at the end, so clicking a
        // gender not yet selected clears the category and fashion-taste selections.
        newOnBoardingViewModel.genderClick.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }, onNext = { index ->
                if(PendingQueue.hasItems()){
                    shoppingPreferenceGenderItem.hideError()
                } else {
                    shoppingPreferenceCategoryItem.reset()
                    shoppingPreferenceFashionTasteItem.reset()
                }
                if (!newOnBoardingViewModel.genders[index].selected){
                    PendingQueue.entries.clear()
                    PendingQueue.backlog.clear()
                }
                shoppingPreferenceGenderItem.itemAdapter.n(index)
            })
            .addTo(disposables)
        newOnBoardingViewModel.categoryClick.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = { index ->
                if(PendingQueue.entries.isNotEmpty()){
                    shoppingPreferenceCategoryItem.hideError()
                }
                shoppingPreferenceCategoryItem.itemAdapter.n(index)
            })
            .addTo(disposables)
        // The pair's first value goes to the section's adapter. When that yields a
        // FashionTasteHeaderItem, the second value goes to its child adapter.
        newOnBoardingViewModel.fashionTasteClick.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }, onNext = { it ->
                if (PendingQueue.backlog.isNotEmpty()){
                    shoppingPreferenceFashionTasteItem.hideError()
                }
                shoppingPreferenceFashionTasteItem.itemAdapter.D(it.first).let { item ->
                    if (item is FashionTasteHeaderItem) item.childAdapter.n(it.second)
                }
            })
            .addTo(disposables)
        
        // Shows the hint of each option still missing; saves once every option is chosen
        viewModel.applyClick.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = {
                if (!PendingQueue.hasItems()){
                    val item = shoppingPreferenceGenderItem.binding
                    item?.subtitleText?.visibility = View.VISIBLE
                }  else {
                    if (PendingQueue.entries.isEmpty()){
                        val item = shoppingPreferenceCategoryItem.binding
                        item?.subtitleText?.visibility = View.VISIBLE
                    }
                    if (PendingQueue.backlog.isEmpty()) {
                        val item = shoppingPreferenceFashionTasteItem.binding
                        item?.subtitleText?.visibility = View.VISIBLE
                    }
                    // hasItems() is already true in this branch, so saving needs only non-empty
                    // entries and backlog as well.
                    if(PendingQueue.hasItems() && PendingQueue.entries.isNotEmpty() && PendingQueue.backlog.isNotEmpty()){
                        viewModel.trackMembershipEvent("click_membership_gender", PendingQueue.items.joinToString(",",transform = ToGenderGaLabel))
                        viewModel.trackMembershipEvent("click_membership_category", PendingQueue.entries.joinToString(",",transform = ToCategoryGaLabel))
                        // Backlog pairs contribute their second value, deduplicated by
                        // fashionTasteName, so one taste picked twice is logged once.
                        viewModel.trackMembershipEvent("click_membership_fashion_taste", PendingQueue.backlog.map{it.second}.distinctBy { it.fashionTasteName }.joinToString(",",transform = ToStyleGaLabel))
                        saveOnboardingSelectionInformation()
                        viewModel.isCompleted.set(true)
                    }
                }
                viewModel.trackMembershipEvent("click_apply_button", "apply")
            })
            .addTo(disposables)
        return binding.root
    }


    /**
     * The JSON takes category labels from entries, gender labels from items, and a map from each
     * lowercased fashion-taste key to its selected labels. An empty string results only when
     * entries, items and fashionTastes are all empty.
     */
    private fun saveOnboardingSelectionInformation() {
        val selectedInfo = if (PendingQueue.entries.size == 0 && PendingQueue.items.size == 0 && newOnBoardingViewModel.fashionTastes.isEmpty()) {
            ""
        } else {
            OnboardingSelectedData(
                PendingQueue.entries.map { it.gaLabel },
                PendingQueue.items.map { it.gaLabel },
                newOnBoardingViewModel.fashionTastes.associate { it.first.lowercase(Locale.US) to it.second.filter { selected -> selected.selected }.map{it.gaLabel} }
            ).let(Gson()::toJson)
        }

        val needSaveSelectionInfo = selectedInfo.isNotEmpty()
        // The user property becomes "disabled" exactly when no JSON was built. In that case
        // saveGender is skipped, but onboarding is still marked completed.
        newOnBoardingViewModel.firebaseAnalyticsManager.setUserProperty("preference_settingstatus", if (needSaveSelectionInfo) "enabled" else "disabled")
        if (needSaveSelectionInfo) newOnBoardingViewModel.useCase.saveGender(selectedInfo)
        newOnBoardingViewModel.useCase.markOnboardingCompleted()
    }

    override fun onDestroyView() {
        // This clears only fragment-held subscriptions. Those added to the view models' own
        // disposables stay active.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back. Every other menu item returns false, so other
            // handlers can take it.
            android.R.id.home -> {
                appCompatActivity.onBackPressed()
                return true
            }
        }
        return false
    }

    companion object

}
