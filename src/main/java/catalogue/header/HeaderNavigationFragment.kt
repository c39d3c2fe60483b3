/*
 * Base for screens whose toolbar carries cart, notification and wishlist action views bound to
 * shared view models. onAttach enables the options menu and fetches a fragment-scoped cart badge
 * model and an activity-scoped global navigation model from the injected factory.
 * onCreateOptionsMenu then inflates the header menu and binds each action view to one of those
 * models. While resumed, the fragment subscribes to the basket product count stream and requests a
 * refresh, and onPause clears those subscriptions so each resume starts afresh. Subclasses supply
 * the screen title and view model setup, tracking is always on, and the tracking pause and resume
 * hooks are fixed no-ops.
 */
package catalogue.header

import analytics.AnalyticsTracker2
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cart.CartBadgeCountObserver
import cart.CartBadgeViewModel
import dagger.android.support.AndroidSupportInjection
import com.dorritor.ja.catalogue.R
import app.binding.BaseTextBinding as LayoutCartWithBadgeBinding
import app.binding.CheckableItemBinding2 as LayoutNotificationWithBadgeBinding
import app.binding.FavoriteCheckBoxBinding as LayoutWishlistMenuBinding
import disposables.DisposableBag
import io.reactivex.rxkotlin.addTo
import app.settings.autoClearedValue
import home.GlobalNavViewModel
import app.injection.Injectable
import app.injection.Trackable
import javax.inject.Inject
import jsbridge.IqPageInfo
import app.navigation.Navigator
import io.reactivex.rxkotlin.subscribeBy

abstract class HeaderNavigationFragment : Fragment(), Injectable, Trackable {
    /**
     * navigator, firebaseAnalyticsManager and viewModelFactory are lateinit, so they must be
     * injected before onAttach reads viewModelFactory, or that access throws.
     */
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onAttach, so it is usable from then on, including in onCreateOptionsMenu and
     * onResume.
     */
    lateinit var cartBadgeViewModel: CartBadgeViewModel
    private val disposables = DisposableBag()
    private var cartBadgeBinding: LayoutCartWithBadgeBinding by autoClearedValue()
    private var notificationMenuBinding: LayoutNotificationWithBadgeBinding by autoClearedValue()
    private var wishlistMenuBinding: LayoutWishlistMenuBinding by autoClearedValue()
    lateinit var globalNavigationViewModel: GlobalNavViewModel
    abstract fun setUpViewModels()
    abstract val screenTitle: String
    val firebaseAnalytics: AnalyticsTracker2 get() = firebaseAnalyticsManager

    fun injectDependencies() = AndroidSupportInjection.inject(this)

    /** Hooks around the header's navigation tap (TapListener case 17): before and after the navigator is fetched. */
    open fun onNavigationClick() {}

    open fun prepareNavigation() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The options menu is asked for before the view models are fetched, so anything it prepares is in place first.
        setHasOptionsMenu(true)
        cartBadgeViewModel = ViewModelProvider(this, viewModelFactory).get(CartBadgeViewModel::class.java)
        // Scoped to the activity rather than this fragment, so the instance is shared with others using
        // that owner.
        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(GlobalNavViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.header_navigation, menu)
        menu.findItem(R.id.menu_cart)?.actionView?.apply {
            setOnClickListener { navigator.openCart() }
            TooltipCompat.setTooltipText(this, getString(R.string.text_cart))
            // bind returns a general ViewDataBinding that is force-cast, so the action view must
            // be the root of a layout whose generated binding is this type; otherwise the cast
            // throws.
            cartBadgeBinding = DataBindingUtil.bind<ViewDataBinding>(this@apply) as LayoutCartWithBadgeBinding
            // Each of the three blocks runs only if its menu item and action view exist, so a
            // missing item leaves that binding unassigned.
            cartBadgeBinding.setViewModel(cartBadgeViewModel)
        }
        menu.findItem(R.id.menu_notification)?.actionView?.apply {
            notificationMenuBinding = DataBindingUtil.bind<ViewDataBinding>(this@apply) as LayoutNotificationWithBadgeBinding
            // The notification overlay starts hidden whenever the menu is built.
            notificationMenuBinding.overlayView.visibility = View.GONE
            // The notification and wishlist views share the single activity-scoped navigation
            // model.
            notificationMenuBinding.setViewModel(globalNavigationViewModel)
        }
        menu.findItem(R.id.menu_wishlist)?.actionView?.apply {
            wishlistMenuBinding = DataBindingUtil.bind<ViewDataBinding>(this@apply) as LayoutWishlistMenuBinding
            wishlistMenuBinding.setGlobalNavViewModel(globalNavigationViewModel)
        }
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView, while the view is still attached.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * Final and empty, so subclasses cannot hook into tracking pause or resume.
     */
    final override fun pauseTracking() {
    }

    final override fun resumeTracking() {
    }

    override fun onResume() {
        super.onResume()
        globalNavigationViewModel.onPageInFront(IqPageInfo.EmptyRoute(0))
        // The count stream is subscribed before the refresh below is requested. Each emission goes
        // to CartBadgeCountObserver, and the disposable joins the view model's bag that onPause
        // clears.
        cartBadgeViewModel.basketUseCase.basketProductCount()
                .subscribeOn(cartBadgeViewModel.subscribeScheduler)
                .observeOn(cartBadgeViewModel.observeScheduler)
                .subscribeBy(onNext = CartBadgeCountObserver(cartBadgeViewModel))
                .addTo(cartBadgeViewModel.disposables)
        cartBadgeViewModel.basketUseCase.refreshBasketProductCount(false)
    }

    override fun onPause() {
        super.onPause()
        // These subscriptions are cleared here, and onResume subscribes again each time it runs.
        cartBadgeViewModel.disposables.clear()
    }

    companion object {
        /**
         * Holds references to the three binding properties delegated to autoClearedValue, exposed
         * as a plain static field.
         */
        @JvmField val delegatedProperties = arrayOf<kotlin.reflect.KProperty<Any?>>(
            HeaderNavigationFragment::cartBadgeBinding, HeaderNavigationFragment::notificationMenuBinding,
            HeaderNavigationFragment::wishlistMenuBinding)
    }
}
