/*
 * Robolectric tests that drive store selection through a real HomeActivity, using the local
 * backend that the class rule starts. Each test boots the app and home and opens the selection
 * screen through the navigator. It then alternates actions with waitForBackend, because backend
 * replies arrive on other threads and reach the view model only after the main looper runs what
 * they post. The tests cover the fragment result sent when a store is picked, the app's
 * recommended choice, paging offsets, the cart badge after a pause and resume, and the location
 * prompt.
 */
package app.storeselection2

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding.ProfileBinding
import app.network.SortOption
import app.permission.PermissionFragment
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import backendstub.LocalBackend
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storeselection.StoreSelectionKey
import storeselection.StoreSelectionType

/** Choosing a store from home: the navigator's push, its result, and the location prompt it asks for. */
@RunWith(RobolectricTestRunner::class)
class StoreSelectionTest {

    companion object {
        /**
         * Starts the backend before the first test of the class and stops it after the last, so
         * all tests share the same server and data.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    private fun home(): HomeActivity = homeController().get()

    /**
     * startApp must run before the activity is built, since home depends on the start flow. Idling
     * the main looper afterwards lets the work posted during setup finish before a test inspects
     * home.
     */
    private fun homeController(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun openStoreSelection(home: HomeActivity): StoreSelectionFragment {
        // The push is posted to the main looper, so the tracker's current fragment becomes the
        // selection screen only after idling.
        home.navigator().openStoreSelectionForResult(StoreSelectionKey.O2O)
        shadowOf(Looper.getMainLooper()).idle()
        return home.tracker.currentFrag as StoreSelectionFragment
    }

    @Test
    fun storeSelectionIsPushedAndAnswersItsRequestWhenAStoreIsPicked() {
        val home = home()
        val results = mutableListOf<String>()
        // Registered before the push, so a result sent at any later point is recorded. The
        // listener keeps only the request key.
        home.supportFragmentManager.setFragmentResultListener("store_selection_request_code", home) { key, _ -> results += key }

        val fragment = openStoreSelection(home)

        assertTrue(fragment.isResumed)
        assertEquals(StoreSelectionKey.O2O, fragment.requireArguments().getParcelable<StoreSelectionKey>("scenario"))
        // Without a product the list is the plain store search, not the product's stock search.
        assertEquals(false, fragment.storeSelectionViewModel.isSearchByLocation)
        assertEquals(emptyList<String>(), results)
        waitForBackend()
        val viewModel = fragment.storeSelectionViewModel
        // A keyword typed in the search bar and entered narrows the list to its one store in Osaka, which is picked.
        fun android.view.View.field(): android.widget.EditText? = this as? android.widget.EditText
            ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).field() } }
        // Takes the first EditText found in a depth-first walk of the fragment's views, and treats
        // it as the search bar's field.
        val field = fragment.requireView().field()!!
        field.setText("Osaka")
        // Both the down and the up event of Enter are sent, as a physical key press delivers both.
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))
        waitForBackend()
        assertEquals(listOf("20101"), viewModel.storeItems.value!!.map { it.g1ImsStoreId6 })
        viewModel.selectStore(viewModel.storeItems.value!!.single())
        waitForBackend()
        // The pick is checked two ways: through the use case's stored choice and through the one
        // result the listener recorded.
        assertEquals("20101", viewModel.storeSelectionUseCase.getSelectedStore().g1ImsStoreId6)
        assertEquals(listOf("store_selection_request_code"), results)
    }

    /** Lets the backend stand-in answer on its own threads, then runs what they post to the main thread. */
    private fun waitForBackend() = repeat(10) {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRecommendedStoreIsChosenAndKeepsItsIdWhenRefreshed() {
        val fragment = openStoreSelection(home())
        waitForBackend()
        val stores = fragment.storeSelectionViewModel.storeSelectionUseCase

        // With no store chosen yet, the first recommended open store becomes the app's choice.
        val recommended = stores.getSelectedStore()
        assertEquals("10101", recommended.g1ImsStoreId6)
        assertEquals(StoreSelectionType.APP_RECOMMENDED, recommended.storeSelectionType)

        // A recent recommendation is refreshed from the store's own record, under the same id.
        stores.updateSelectedStore(false)
        waitForBackend()
        assertEquals("10101", stores.getSelectedStore().g1ImsStoreId6)
    }

    @Test
    fun theListAsksForItsNextPageFromTheStoresItHolds() {
        val fragment = openStoreSelection(home())
        waitForBackend()
        // The cast exposes storeResultPage, whose offset records where the next page request
        // starts.
        val search = fragment.storeSelectionViewModel.storeSelectionUseCase as app.storeselection.StoreSelectionPresenter
        assertEquals(0, search.storeResultPage!!.offset)
        val shown = search.storeResultPage!!.stores!!.size

        // Scrolled to its end, the list asks for the page after the stand-in's open stores, and keeps them.
        (fragment.binding.recyclerView.adapter as com.quamenix.design.paging.PagingAdapter<*>).eventSubject.onNext(paging.ItemContent.loadNext)
        waitForBackend()
        // After the load, the offset equals the size of the first page; a first page of 8 stores,
        // for example, puts the next request at offset 8. The list still holds exactly that many
        // items.
        assertEquals(shown, search.storeResultPage!!.offset)
        assertEquals(shown, fragment.storeSelectionViewModel.storeItems.value!!.size)
    }

    @Test
    fun itsCartBadgeStillFollowsTheBasketAfterHomeWasPausedAndResumed() {
        val controller = homeController()
        val home = controller.get()
        val fragment = openStoreSelection(home)
        // The pause and resume are the case under test: the badge must still be wired to the
        // basket afterwards.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        // Both the count given to home and the basket refresh happen before the badge total is
        // read.
        home.onCartItemCountUpdate(3)
        fragment.cartBadgeViewModel.basketUseCase.refreshBasketProductCount(false)
        waitForBackend()
        assertEquals(3, fragment.cartBadgeViewModel.totalCount.get())
    }

    @Test
    fun askingForLocationShowsThePromptAndItsDismissReachesTheList() {
        val fragment = openStoreSelection(home())

        // The view model's event is emitted directly, with SingletonHolder as its value, instead
        // of through a tap on the screen.
        fragment.storeSelectionViewModel.locationPermissionEvent.emit(app.settings.SingletonHolder)
        shadowOf(Looper.getMainLooper()).idle()

        // No rationale is due on a first ask, so the prompt explains the denied state.
        val prompt = fragment.childFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
        // The prompt receives its type in its arguments under the permission_type key.
        assertEquals(SortOption.LOCATION_DENIED, prompt.requireArguments().getSerializable("permission_type"))
        // Clicking countView on the prompt's binding is the dismiss action being tested.
        DataBindingUtil.getBinding<ProfileBinding>(prompt.requireView())!!.countView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Either state passes, because removal may still be in progress when this line runs.
        assertTrue(prompt.isRemoving || !prompt.isAdded)
        assertEquals(true, fragment.storeSelectionViewModel.permissionDialogDismissed.value)
    }
}
