package app.catalogue2

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.DualRecyclerBinding
import app.caldavel.CaldaVelViewModel
import app.category.CategoryContentFragment
import app.category.CategorySearchFactory
import app.home.banner.HomeFragment
import app.injection.ApplicationComponent
import app.message.DeliveryIdType
import app.message.MessageBusinessModel
import app.message.MessageType2
import app.message.local.MessageRepositoryImpl
import app.settings.SingletonHolder
import app.webview.WebFragment2
import app.favorite.menu.FavoriteActionMenuDialog
import app.catalogue.dialog.PromotionalInfoBannerDialog
import app.productsearch.ProductSearchFragment
import app.productlist.AppendPreviousProducts
import app.productlist.MergePreviousFilters
import app.productlist.ProductSearchRepository
import app.productlist.SearchViewModel.PresetAggregations
import app.catalogue.model.ProductItem2 as ListedProduct
import app.catalogue.model.ProductListBusinessModel
import app.search2.SearchFilterType
import app.search2.SearchSuggestion
import app.search3.SearchSuggestionType
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity
import com.quamenix.design.paging.PagingAdapter
import search.filter.SearchFilterDialog
import cartadded.CartAddedDialog
import favorite.FavoriteSkuActionMenuDialog
import app.favorites.FavoriteViewModel
import message.MessageHistoryFragment
import home.MessageBoxViewModel
import app.cms.model.NoDestination
import message.MessageListFragment
import message.MessageTab
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import ranking.RankingListTabFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native catalogue screens of home's injector map, pushed into home as its navigator pushes fragments. */
@RunWith(RobolectricTestRunner::class)
class NativeCatalogueTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** A test fails when an exception reached the default uncaught handler: on a device, it would have ended the app. */
    @get:Rule val uncaught = host.NoUncaughtExceptions()

    private fun home(): HomeActivity {
        LocalBackend.startApp(app)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    }

    private fun push(home: HomeActivity, fragment: Fragment) {
        val host = home.navigator().getCurrentHost()!!
        host.pushFragment(fragment, host.defaultOptions)
        idle()
    }

    /** Lets calls to the backend stand-in answer on their own threads, then runs what they post to the main thread. */
    private fun idle(waitMs: Long = 0) {
        repeat(if (waitMs > 0) 10 else 1) {
            if (waitMs > 0) Thread.sleep(waitMs / 10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Pushes another screen over the shown one, then goes back: the screen under it makes its view again. */
    private fun anotherScreenThenBack(home: HomeActivity) {
        push(home, RankingListTabFragment())
        home.onBackPressed()
        idle(3000)
    }

    /** The first list in this view's tree. */
    private fun android.view.View.list(): androidx.recyclerview.widget.RecyclerView? = this as? androidx.recyclerview.widget.RecyclerView
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).list() } }

    /** The sheet; a favourite tap comes from a product of its frequently bought section, shown for [frequentlyBoughtWith]. */
    private fun cartAddedSheet(home: HomeActivity, frequentlyBoughtWith: String? = null): CartAddedDialog {
        val sheet = CartAddedDialog().apply { arguments = Bundle().apply { putInt("productCount", 2); putString("currency", "JPY")
            if (frequentlyBoughtWith != null) { putBoolean("isFrequentlyEnabled", true); putString("itemId", frequentlyBoughtWith) } } }
        sheet.show(home.supportFragmentManager, "cart_added")
        idle()
        return sheet
    }

    /** The SKU picker that a favourite tap in the cart sheet's frequently bought section opens, for E460002. */
    private fun skuPickerDialog(home: HomeActivity): FavoriteSkuActionMenuDialog {
        val sheet = cartAddedSheet(home, "E460014")
        ViewModelProvider(sheet)[CaldaVelViewModel::class.java].favoriteClicked.onNext("E460002" to "00")
        idle(3000)
        return sheet.childFragmentManager.fragments.filterIsInstance<FavoriteSkuActionMenuDialog>().single()
    }

    private fun skuPicker(home: HomeActivity): FavoriteViewModel = skuPickerDialog(home).viewModel

    @Test
    fun cartAddedSheetsCartButtonClosesItAndOpensTheCartPage() {
        val home = home()
        val sheet = cartAddedSheet(home)

        // The navigator opens no http page, and the backend stand-in is served over http: the cart page keeps its own address.
        System.clearProperty("backend.url")
        val cart = home.navigator().urls.cartUrl
        try {
                ViewModelProvider(sheet)[CaldaVelViewModel::class.java].addToBasketSignal.onNext(SingletonHolder.instance)
                idle(600)
        } finally {
            System.setProperty("backend.url", LocalBackend.url)
        }

        assertNull(home.supportFragmentManager.findFragmentByTag("cart_added"))
        val page = home.tracker.currentFrag as WebFragment2
        assertEquals(cart, page.arguments?.getString("url"))
    }

    @Test
    fun favouriteTapInTheCartSheetOpensTheSkuPickerForThatProduct() {
        val home = home()
        val sheet = cartAddedSheet(home, "E460014")

        ViewModelProvider(sheet)[CaldaVelViewModel::class.java].favoriteClicked.onNext("E460002" to "00")
        idle(3000)

        val picker = sheet.childFragmentManager.fragments.filterIsInstance<FavoriteSkuActionMenuDialog>().single()
        assertEquals("E460002", picker.arguments?.getString("product_id"))
        assertEquals("00", picker.arguments?.getString("price_group"))
        // The picker lists the product's colours, as the backend stand-in holds it.
        assertEquals(listOf("00", "31"), picker.viewModel.colorGroups.map { it.colorItem.code })
    }

    @Test
    fun skuPickersSizeCellsEachTakeOneColumnOfTheirColoursRow() {
        val picker = skuPickerDialog(home())
        val colours = picker.requireDialog().window!!.decorView.list()!!
        fun androidx.recyclerview.widget.RecyclerView.laidOut() = apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        // Each colour's row lists its sizes in a grid of favorite_sku_sizes_column_num columns.
        val sizes = colours.laidOut().getChildAt(0).list()!!.laidOut()
        val grid = sizes.layoutManager as androidx.recyclerview.widget.GridLayoutManager
        val spans = (0 until sizes.childCount).map { (sizes.getChildAt(it).layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).spanSize }
        assertEquals(picker.viewModel.colorGroups.first().sizeItems.size, spans.size)
        assertEquals(List(spans.size) { grid.spanCount / app.resources.getInteger(R.integer.favorite_sku_sizes_column_num) }, spans)
    }

    @Test
    fun sizeTappedTwiceInTheSkuPickerIsAddedToTheWishlistThenRemoved() {
        val home = home()
        // The member signs in (the backend stand-in keeps favourites for a signed-in member only).
        LocalBackend.signIn(app)
        val viewModel = skuPicker(home)
        fun size() = viewModel.colorGroups.first().sizeItems.first()
        // The size cell's heart hands its tap to the view model, as the cell's binding does.
        val heart = com.dorritor.ja.catalogue.view.widget.FavoriteButton(home, null)

        viewModel.onFavoriteClicked(heart, viewModel.colorGroups.first().colorItem, size())
        idle(3000)
        assertTrue(size().isFavorite)
        viewModel.onFavoriteClicked(heart, viewModel.colorGroups.first().colorItem, size())
        idle(3000)
        assertFalse(size().isFavorite)
    }

    @Test
    fun wishlistMenuShowsTheItemTheSkuPickerAdded() {
        val home = home()
        LocalBackend.signIn(app)
        val viewModel = skuPicker(home)
        val group = viewModel.colorGroups.first()
        viewModel.onFavoriteClicked(com.dorritor.ja.catalogue.view.widget.FavoriteButton(home, null), group.colorItem, group.sizeItems.first())
        idle(3000)
        val menu = FavoriteActionMenuDialog().apply { arguments = Bundle().apply { putString("product_id", "E460002"); putBoolean("favorite", true) } }
        menu.show(home.supportFragmentManager, "wishlist")
        idle(3000)
        // The member's wishlist holds the added item: the menu lists it and tells that it was added.
        assertEquals(app.getString(R.string.text_added_wishlist), menu.binding.titleView.text.toString())
        assertEquals(1, menu.viewModel.items.size)
    }

    @Test
    fun messageBoxShowsItsTabsAndOpensOnTheNewsHistory() {
        val home = home()
        val box = MessageListFragment()
        push(home, box)

        val tabs = (box.requireView() as android.view.ViewGroup).getChildAt(0) as com.google.android.material.tabs.TabLayout
        assertEquals(MessageTab.values().map { app.getString(it.title) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = box.childFragmentManager.fragments.filterIsInstance<MessageHistoryFragment>().first { it.isResumed }
        assertEquals(MessageTab.WhatsNew.deliverySegment, page.requireArguments().getInt("delivery_segment"))
        // The box loads the news: the backend stand-in's three messages for everyone (the member is logged out).
        idle(3000)
        val list = androidx.databinding.DataBindingUtil.getBinding<app.binding.RecyclerBinding10>(page.requireView())!!.recyclerView
        assertEquals(3, (list.adapter as com.quamenix.design.paging.PagingAdapter<*>).contentItems.size)
        // Laid out, each message cell takes one column of the list's grid (with one column, the whole row).
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val cells = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is app.binding.PriceSectionBinding }
        assertEquals(3, cells.size)
        val grid = list.layoutManager as androidx.recyclerview.widget.GridLayoutManager
        assertEquals(List(3) { grid.spanCount / app.resources.getInteger(R.integer.message_history_list_column_num) },
            cells.map { (it.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).spanSize })
    }

    @Test
    fun aMessageBoxDestinationReachesTheActivitysObservers() {
        val home = home()
        val box = MessageListFragment()
        push(home, box)
        // The activity's message box view model, as MessageHistoryFragment makes it.
        val destinations = ViewModelProvider(home, box.viewModelFactory)[MessageBoxViewModel::class.java].destinationEvents.test()
        val destination = NoDestination()
        box.destViewModel.onDestinationClicked(destination)
        assertEquals(listOf(destination), destinations.values())
    }

    @Test
    fun messageBoxShowsItsPagesAgainAfterBackFromAnotherScreen() {
        val home = home()
        val box = MessageListFragment()
        push(home, box)
        idle(3000)
        // The box makes its view again.
        anotherScreenThenBack(home)

        assertTrue(box.isResumed)
        val page = box.childFragmentManager.fragments.filterIsInstance<MessageHistoryFragment>().first { it.isResumed }
        assertEquals(MessageTab.WhatsNew.deliverySegment, page.requireArguments().getInt("delivery_segment"))
        // The news page stands in the box's pager again.
        assertTrue(generateSequence(page.requireView().parent) { it.parent }.any { it === box.requireView() })
    }

    @Test
    fun fetchedMessagesKeepTheKindTheirJsonNamesByCode() {
        LocalBackend.startApp(app)
        val repository = ApplicationComponent(app).messageRepositoryProvider.get() as MessageRepositoryImpl<*>
        val fetched = repository.deviceGateway.fetchMessages(null, null, null, null).blockingGet()
        val welcome = (repository.messageTransformer.convert(fetched) as MessageBusinessModel).items.single { it.id == "m1001" }
        assertEquals(MessageType2.EVENT, welcome.type)
        assertEquals(DeliveryIdType.IMMEDIATE, welcome.deliveryIdType)
    }

    @Test
    fun failedRecommendationRequestGivesItsListTheEmptyResult() {
        LocalBackend.startApp(app)
        // The request fails: this repository's calls go to a port nothing serves.
        System.setProperty("backend.url", "http://127.0.0.1:9/")
        val repository = try { ApplicationComponent(app).productRepositoryImplProvider.get() } finally { System.setProperty("backend.url", LocalBackend.url) }
        val similar = repository.observeSimilarProducts("women")
        val list = similar.test()
        // As the recommendation list's view model asks for a slot (its sixth argument keys the list).
        repository.fetchRecommendations("gender4_rr", "APPHOME", null, null, null, "women", null, null, 20).onErrorComplete().subscribe()
        idle(3000)
        assertEquals(listOf(0), list.values().map { it.items.size })
    }

    @Test
    fun searchedProductsPriceFilterStepsAreTheServedPriceBuckets() {
        LocalBackend.startApp(app)
        val repository = ApplicationComponent(app).searchRepositoryImplProvider.get()
        val results = repository.observeProduct("shirt").test()
        repository.searchProducts("shirt", 0, 20, "shirt", null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null).subscribe()
        idle(3000)
        // The first page of 20 holds every shirt (the request's offset and limit reach the API as such).
        val page = results.values().single() as app.catalogue.model.ProductListBusinessModel
        assertEquals(page.total, page.items.size)
        assertTrue(page.items.isNotEmpty())
        // The stand-in's shirts cost 790 to 2990: the slider steps are the lower bounds of the buckets holding them, then the last one's upper bound.
        val steps = (results.values().single() as app.catalogue.model.ProductListBusinessModel).aggregations!!.prices
        assertEquals(listOf(0f, 1000f, 2000f, 3000f), steps.map { it.amount })
        assertEquals(listOf("0-1000", "1000-2000", "2000-3000", "2000-3000"), steps.map { it.key })
    }

    /** The list repository behind the category and text searches, as home's injector builds it. */
    private fun listRepository() = ApplicationComponent(app).productDetailLoaderFactory.get() as ProductSearchRepository

    @Test
    fun aFurtherPageFollowsTheProductsAlreadyListed() {
        val repository = listRepository()
        fun page(vararg ids: String) = ProductListBusinessModel(ids.map {
            ListedProduct(it, 1f, false, null, "", it, it, null, emptyList()) }, 4)
        repository.searchResult = page("E460001", "E460002")
        assertEquals(listOf("E460001", "E460002", "E460003", "E460004"),
            AppendPreviousProducts(repository)(page("E460003", "E460004")).items.map { it.productId })
        assertEquals(listOf("E460001", "E460002", "E460003", "E460004"),
            MergePreviousFilters(repository)(page("E460003", "E460004")).items.map { it.productId })
    }

    @Test
    fun retriedTextSearchKeepsItsClassAndColourNames() {
        LocalBackend.startApp(app)
        // The search fails: this repository's calls go to a port nothing serves.
        System.setProperty("backend.url", "http://127.0.0.1:9/")
        val repository = try { listRepository() } finally { System.setProperty("backend.url", LocalBackend.url) }
        val errors = repository.states().test()
        repository.saveQueryHistory("t", null, "shirt", null, true, null, listOf("61"), listOf("Blue"), null, null,
            2, 11, 112, 1121, null, false, false)
        idle(3000)
        val searched = repository.lastRequestParams
        // The error's retry, as its dialog's button calls it, searches again with the same filters.
        errors.values().first().resolution!!()
        idle(3000)
        assertEquals(searched, repository.lastRequestParams)
    }

    @Test
    fun failedStoreRankingLeavesItsListOpenWithTheEmptyResult() {
        LocalBackend.startApp(app)
        val repository = ApplicationComponent(app).searchRepositoryImplProvider.get()
        // The backend stand-in holds no store 99999, so its ranking fails.
        val ranking = repository.loadStoreFilters("99999", "women")
        val list = ranking.test()
        repository.fetchSizeRecommendation("99999", "women").onErrorComplete().subscribe()
        idle(3000)
        // A retry's result can still reach the list.
        assertFalse(ranking.hasThrowable())
        assertEquals(listOf(0), list.values().map { (it as ProductListBusinessModel).items.size })
    }

    @Test
    fun nativeHomeFeedIsInjectedAsHomesMapBuildsIt() {
        val home = home()
        val feed = HomeFragment()
        push(home, feed)
        // Home's injector map hands it the view model factory it builds its view models with as it attaches.
        assertNotNull(feed.view)
        // The feed loads the region's category tabs' pages and shows no error.
        idle(4000)
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())
        fun android.view.View.texts(): List<String> = if (visibility != android.view.View.VISIBLE) emptyList()
            else (this as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()
        assertFalse(feed.requireView().texts().any { it.contains(app.getString(R.string.text_app_error_occuerred)) })
        // It shows the selected tab's page: the first tab, "top", is the backend stand-in's "/" page with its category images.
        val page = feed.viewModel.homeItems.value!!.single().layoutData as app.cms.model.MediaBannerListData
        val images = page.horizontalList!!.filterIsInstance<app.cms.model.MediaBannerLinkTextData>().single().linkTextListData!!
            .map { it.layoutData }.filterIsInstance<app.cms.model.ImageWithOverLayTextData>().single()
        assertEquals(listOf("Women", "Men"), images.items.map { it.title })
        // The page's media banner shows its pager; the page has no floating ticker, so only the ticker stays hidden.
        val banner = androidx.databinding.DataBindingUtil.getBinding<app.binding.HomeBannerBinding2>(feed.requireView().list()!!.getChildAt(0))!!
        assertTrue("the media banner is hidden", banner.pager.isShown)
        assertEquals(android.view.View.GONE, banner.mRoot.visibility)
    }

    private fun categoryPage(home: HomeActivity, gender: String) =
        CategoryContentFragment().apply { arguments = Bundle().apply { putString("args_gender", gender) } }
            .also { push(home, it); idle(3000) }

    @Test
    fun categoryPageListsItsGendersMenu() {
        val page = categoryPage(home(), "women")
        val lists = androidx.databinding.DataBindingUtil.getBinding<DualRecyclerBinding>(page.requireView())!!
        fun android.view.View.cells() = ((this as androidx.recyclerview.widget.RecyclerView).adapter as com.quamenix.design.paging.PagingAdapter<*>).contentItems
        // The backend stand-in's women's category menu: its groups, and the first group's categories.
        assertEquals(listOf("Clothing", "Goods"), lists.firstRecyclerView.cells().map { (it as CategorySearchFactory.CategorySearchItem).item.category.name })
        assertEquals(3, lists.secondRecyclerView.cells().size)
    }

    @Test
    fun categoryPageWhoseMenuFailsOffersToTryAgainEachTime() {
        // The backend stand-in holds no baby's category menu.
        categoryPage(home(), "baby")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle(3000)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun cartCaldaVelListShowsTheAddedProductsSimilarItems() {
        val home = home()
        val screen = ranking.ProductListCaldaVelFragment().apply { arguments = Bundle().apply {
            putString("schemes", "addtocart1_rr"); putString("url", "APPADDTOCART"); putString("itemIds", "E460014") } }
        push(home, screen)
        idle(4000)
        val list = screen.childFragmentManager.fragments.filterIsInstance<ranking.ProductListFragment>().single()
        // The backend stand-in's other men's bottoms than the jeans E460014: the trousers E460013 and the shorts E460031.
        val products = list.presenter.productListSubject.value!!.items.map { it.layoutData }.filterIsInstance<app.productlist.ProductItem2>()
        assertEquals(setOf("E460013", "E460031"), products.map { it.productId }.toSet())
        assertEquals(2, listed(list))

        // Back from another screen its view is made again, and it keeps its one list.
        anotherScreenThenBack(home)
        assertEquals(2, listed(screen.childFragmentManager.fragments.filterIsInstance<ranking.ProductListFragment>().single()))
    }

    @Test
    fun homeRecommendationListShowsItsGendersRecommendedProducts() {
        val home = home()
        // The home's gender recommendation (gender4_rr of APPHOME) for men, as its host hands the list its arguments.
        val screen = ranking.ProductRecommendationFragment().apply { arguments = Bundle().apply {
            putString("schemes", "gender4_rr"); putString("url", "APPHOME"); putString("gender", "men") } }
        push(home, screen)
        idle(4000)
        val list = screen.childFragmentManager.fragments.filterIsInstance<ranking.ProductListFragment>().single()
        // The backend stand-in's thirteen men's products, among them the trousers E460013 and the jeans E460014.
        val products = list.presenter.productListSubject.value!!.items.map { it.layoutData }.filterIsInstance<app.productlist.ProductItem2>()
        assertTrue(products.map { it.productId }.containsAll(listOf("E460013", "E460014")))
        assertEquals(13, listed(list))

        // Back from another screen its view is made again, and it keeps its one list.
        anotherScreenThenBack(home)
        assertEquals(13, listed(screen.childFragmentManager.fragments.filterIsInstance<ranking.ProductListFragment>().single()))
    }

    @Test
    fun rankingShowsOneTabPerGenderOfTheFetchedTaxonomy() {
        val home = home()
        val ranking = RankingListTabFragment()
        push(home, ranking)
        idle(3000)
        val tabs = ranking.binding.tabLayout
        assertEquals(listOf("Women", "Men", "Kids"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The women's tab ranks the backend stand-in's twelve women's products.
        val women = ranking.childFragmentManager.fragments.filterIsInstance<ranking.RankingListFragment>().single { it.arguments?.getString("genderEnum") == "WOMEN" }
        assertEquals(12, (women.requireView().list()!!.adapter as com.quamenix.design.paging.PagingAdapter<*>).contentItems.size)
    }

    @Test
    fun tappedCategorySuggestionResolvesItsSlugsInTheFetchedTaxonomy() {
        val home = home()
        // A category page of the suggestion pager, as MessagePagerAdapter (mode 1) makes it.
        val page = SearchSuggestionFragment().apply { arguments = Bundle().apply { putSerializable("search_suggestion_items", SuggestionType.CATEGORY) } }
        push(home, page)
        idle(3000)
        val viewModel = page.viewModel
        viewModel.onSearchQueryChanged("tops")
        idle(3000)

        val opened = viewModel.suggestionOpened.test()
        val paths = viewModel.searchPath.test()
        val list = (page.requireView() as android.view.ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        list.getChildAt(0).performClick()
        viewModel.onSuggestionClicked(opened.values().single(), shouldNavigate = false)
        paths.assertValues("${viewModel.urls.baseUrl}/women/clothing/tops")
    }

    /** The search screen, opened from its intent as the manifest declares it (with a preset search when given). */
    private fun searchScreen(preset: PresetAggregations? = null): ProductSearchActivity {
        home()
        val intent = android.content.Intent(app, ProductSearchActivity::class.java).apply { if (preset != null) putExtra("preset_aggregations", preset) }
        return Robolectric.buildActivity(ProductSearchActivity::class.java, intent).setup().get().also { idle(3000) }
    }

    private fun ProductSearchActivity.contents() = supportFragmentManager.fragments.filterIsInstance<ProductSearchFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<SearchContentsFragment>().single()

    /** The products the search screen lists. */
    private fun ProductSearchActivity.listed(): List<String> {
        val shown = (contents().binding10.recyclerView.adapter as PagingAdapter<*>).contentItems.size
        val items = contents().keywordProductListViewModel.productListSubject.value?.items.orEmpty()
        assertEquals(items.size, shown)
        return items.map { (it.layoutData as app.productlist.ProductItem2).productId }
    }

    /** Types [keyword] into the search field and presses Enter; returns what is listed. */
    private fun ProductSearchActivity.typed(keyword: String): List<String> {
        val input = supportFragmentManager.fragments.filterIsInstance<ProductSearchFragment>().single().binding.searchInput.queryInput
        input.setText(keyword)
        input.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))
        idle(3000)
        return listed()
    }

    @Test
    fun searchScreenListsTheProductsOfEachTypedKeyword() {
        val screen = searchScreen()
        // The backend stand-in's products that match the query: several jackets, one pair of pajamas, no umbrella.
        assertTrue(screen.typed("jacket").size > 1)
        assertEquals(listOf("E460025"), screen.typed("pajamas"))
        assertEquals(0, screen.typed("umbrella").size)
    }

    /** The search list's row at [position], laid out as the screen shows it. */
    private fun ProductSearchActivity.row(position: Int): app.binding.ProductItemBinding6 {
        val list = contents().binding10.recyclerView
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(position))!!
    }

    @Test
    fun heartOnASearchResultOpensTheSkuPickerForItsProduct() {
        val screen = searchScreen()
        val linen = screen.typed("linen")
        screen.row(1).favoriteCheckBox.performClick()
        idle(3000)
        val picker = screen.contents().parentFragmentManager.fragments.filterIsInstance<FavoriteSkuActionMenuDialog>().single()
        assertEquals(linen[1], picker.arguments?.getString("product_id"))
        // The picker lists that product's colours, as the backend stand-in holds it: both linen products come in white and beige.
        assertEquals(setOf("00", "31"), picker.viewModel.colorGroups.map { it.colorItem.code }.toSet())
    }

    @Test
    fun searchResultCellShowsItsPriceAndFlag() {
        val screen = searchScreen()
        // The backend stand-in's linen shirt (2,990 yen) and linen shorts (2,490 yen), both flagged new.
        val prices = mapOf("E460002" to "2,990", "E460031" to "2,490")
        screen.typed("linen").forEachIndexed { i, id ->
            val row = screen.row(i)
            assertTrue(row.priceView.text.toString(), row.priceView.text.toString().endsWith(prices.getValue(id)))
            assertEquals("New", row.flagView.text.toString())
        }
    }

    @Test
    fun searchOpenedWithAPresetListsItsResults() {
        // A preset search, as the screen's intent carries it: the backend stand-in's linen shirt and linen shorts.
        val screen = searchScreen(PresetAggregations(query = "linen"))
        assertEquals(setOf("E460002", "E460031"), screen.listed().toSet())
    }

    @Test
    fun filterOnATextSearchOffersAndAppliesTheResultsColours() {
        val screen = searchScreen()
        assertEquals(6, screen.typed("shirt").size)
        val dialog = SearchFilterDialog().apply { arguments = Bundle().apply { putBoolean("from_text_search", true); putBoolean("form_target_Key_search", false) } }
        dialog.show(screen.supportFragmentManager, "filter")
        idle(3000)
        // The six shirts and their colours.
        assertEquals(6, dialog.searchFilterViewModel.checkedCount.get())
        assertEquals(setOf("00", "09", "12", "31", "57", "61", "69"), dialog.filterModel.aggregations!!.colors.map { it.code }.toSet())
        // Light blue (61) stands for its colour group, blue: the shirts in light blue or navy (69).
        dialog.searchFilterViewModel.clickColor(dialog.filterModel.aggregations!!.colors.single { it.code == "61" })
        idle(3000)
        assertEquals(3, dialog.searchFilterViewModel.checkedCount.get())
        dialog.binding.retryButton.performClick()
        idle(3000)
        assertEquals(setOf("E460001", "E460011", "E460032"), screen.listed().toSet())
    }

    /** A men's category with a tab for each subcategory, as the navigator opens a category's results. */
    private fun menTabs(home: HomeActivity, category: Int, name: String, vararg tabs: SearchSuggestion) = genderTabs(home, 2, "men", category, name, *tabs)

    private fun genderTabs(home: HomeActivity, gender: Int, genderKey: String, category: Int, name: String, vararg tabs: SearchSuggestion): ranking.ProductListTabFragment {
        home.navigator().openSearchResults(gender, 0, SearchSuggestionType.Other, category, name, genderKey, name.lowercase(), tabs.toList())
        idle(4000)
        return home.navigator().getCurrentHost()!!.currentFragment() as ranking.ProductListTabFragment
    }

    /** Men's bottoms with their Jeans and Trousers tabs. */
    private fun bottomsTabs(home: HomeActivity) =
        menTabs(home, 12, "Bottoms", SearchSuggestion(121, "Jeans", "jeans", null, null), SearchSuggestion(123, "Trousers", "trousers", null, null))

    private fun listed(list: ranking.ProductListFragment) =
        (list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter as PagingAdapter<*>).contentItems.size

    /** The products that the tab at [position] lists, once the pager shows it. */
    private fun tabProducts(tabs: ranking.ProductListTabFragment, position: Int): List<String> {
        tabs.binding.viewPager.currentItem = position
        idle(3000)
        val list = tabs.childFragmentManager.fragments.filterIsInstance<ranking.ProductListFragment>().single { it.isResumed && it.requireArguments().getInt("position") == position }
        assertEquals(list.presenter.productListSubject.value!!.items.size, listed(list))
        return list.presenter.productListSubject.value!!.items.map { (it.layoutData as app.productlist.ProductItem2).productId }
    }

    @Test
    fun categoryTabsListTheirCategorysProducts() {
        val home = home()
        val tabs = bottomsTabs(home)
        // The backend stand-in's men's jeans (E460014) and men's trousers (E460013), each tab its own.
        assertEquals(listOf("E460014"), tabProducts(tabs, 0))
        assertEquals(listOf("E460013"), tabProducts(tabs, 1))
        assertEquals(listOf("E460014"), tabProducts(tabs, 0))
        // Women's skirts and trousers: the pleated skirt (E460005) and the leggings (E460029), not the men's trousers.
        val women = genderTabs(home, 1, "women", 12, "Bottoms", SearchSuggestion(122, "Skirts", "skirts", null, null), SearchSuggestion(123, "Trousers", "trousers", null, null))
        assertEquals(listOf("E460005"), tabProducts(women, 0))
        assertEquals(listOf("E460029"), tabProducts(women, 1))
    }

    @Test
    fun filterDialogOpensOnTheCategoryListShown() {
        val home = home()
        bottomsTabs(home)
        val dialog = SearchFilterDialog().apply { arguments = Bundle().apply { putBoolean("from_text_search", false) } }
        dialog.show(home.supportFragmentManager, "filter")
        idle(3000)
        assertTrue(dialog.isAdded)
        fun headers() = dialog.binding.storesRecycler.let { list -> (0 until list.childCount)
            .mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? app.binding.ImageTextBinding } }
        // With nothing chosen, each group's header shows its title and no subtitle line.
        assertEquals(listOf("Category", "Size", "Color", "Deals"), headers().filter { it.titleText.isShown }.map { it.titleText.text.toString() })
        assertFalse(headers().any { it.subtitleText.isShown })
        // A gender, then a category, as the pickers report them: the category's header shows them under its title.
        dialog.searchFilterViewModel.onOptionSelected(SearchFilterType.GENDER, "2", "Men")
        dialog.searchFilterViewModel.onOptionSelected(SearchFilterType.CATEGORY, "12", "Bottoms")
        idle(1000)
        val category = headers().first()
        assertTrue(category.titleText.isShown)
        assertTrue(category.subtitleText.isShown)
        assertEquals("Men > Bottoms", category.subtitleText.text.toString())
    }

    @Test
    fun filterAppliedOnACategoryTabNarrowsItsList() {
        val home = home()
        val tabs = menTabs(home, 11, "Tops", SearchSuggestion(112, "Shirts", "shirts", null, null), SearchSuggestion(111, "T-Shirts", "t-shirts", null, null))
        assertEquals(setOf("E460011", "E460032"), tabProducts(tabs, 0).toSet())
        fun filter() = SearchFilterDialog().apply { arguments = Bundle().apply { putBoolean("from_text_search", false) } }
            .also { it.show(home.supportFragmentManager, "filter"); idle(3000) }
        val dialog = filter()
        // Black (09), as its swatch picks it, then apply: of the two shirts only the polo comes in black.
        dialog.searchFilterViewModel.clickColor(dialog.filterModel.aggregations!!.colors.single { it.code == "09" })
        dialog.binding.retryButton.performClick()
        idle(3000)
        assertFalse(dialog.isAdded)
        assertEquals(listOf("E460032"), tabProducts(tabs, 0))
        // The dialog opens again with the applied pick.
        assertEquals(listOf("09"), filter().searchFilterViewModel.selectedColors.map { it.code })
    }

    @Test
    fun storeRankingListsTheStoresStockedProducts() {
        val home = home()
        val ranking = RankingListTabFragment().apply { arguments = Bundle().apply { putString("arg_store_id", "10102") } }
        push(home, ranking)
        idle(3000)
        val women = ranking.childFragmentManager.fragments.filterIsInstance<ranking.RankingListFragment>().single { it.arguments?.getString("genderEnum") == "WOMEN" }
        // Store 10102 stocks seven of the backend stand-in's twelve women's products.
        assertEquals(7, (women.requireView().list()!!.adapter as PagingAdapter<*>).contentItems.size)
    }

    @Test
    fun wishlistMenuShowsTheAddedStatus() {
        val home = home()
        val menu = FavoriteActionMenuDialog().apply { arguments = Bundle().apply { putString("product_id", "E460013"); putBoolean("favorite", true) } }
        menu.show(home.supportFragmentManager, "wishlist")
        idle(3000)
        // A logged-out member's wishlist holds nothing, so the menu tells that all is removed.
        assertEquals(app.getString(R.string.text_all_removed), menu.binding.titleView.text.toString())
    }

    @Test
    fun promotionBannerLoadsItsImage() {
        val home = home()
        val url = "${LocalBackend.url}images/sale.png"
        val banner = PromotionalInfoBannerDialog().apply { arguments = Bundle().apply { putString("imageUrl", url) } }
        banner.show(home.supportFragmentManager, "banner")
        idle(1000)
        // The banner's image view is given to the image loader for the banner's image; the loader keeps its request on the view.
        val request = banner.binding.rightIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(request.toString(), request.toString().contains("images/sale.png"))
    }
}
