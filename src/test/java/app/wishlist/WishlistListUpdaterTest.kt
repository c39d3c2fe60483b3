/*
 * Plain JUnit tests of how the wishlist view model takes in favorites: WishlistListUpdater maps
 * business models into its items, and updateStatus sets its message and colour resources. The view
 * model gets a favorites use case whose streams never emit and a reporter that does nothing, so
 * only the mapping and status code run.
 */
package app.wishlist

import certona.CertonaDataCollector
import analytics.CertonaReporter
import app.catalogue.OnlineStockStatus
import app.catalogue.ProductType
import app.favorite.model.FavoriteProductItemBusinessModel
import com.dorritor.ja.catalogue.R
import com.quamenix.data.search.entity.StockStatus
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class WishlistListUpdaterTest {

    /**
     * execute throws, so any test that triggers a favorite action fails instead of passing
     * silently.
     */
    private val viewModel = WishlistViewModel(object : FavoritesUseCase {
        override fun execute(productId: String) = throw UnsupportedOperationException()
        // Wrapping never in ObservableHide keeps the streams open and silent for the whole test.
        override fun loadingStates() = ObservableHide(Observable.never<Boolean>())
        override fun states() = ObservableHide(Observable.never<app.catalogue.ErrorInfo>())
        override fun dispose() {}
    }, object : CertonaReporter {
        override fun sendRequest(url: String, certonaId: String?, crumb: String?, embedded: String?) {}
        override fun sendCollectorData(certonaDataCollector: CertonaDataCollector) {}
    })

    /**
     * Builds a favorite where only the id and the nullable fields under test vary. Display code
     * 09, name BLACK and size code S01 are fixed, and the chip map holds only key 01.
     */
    private fun favorite(id: String, l1: String?, colorCode: String?, size: String?, pld: String?, gender: String?) =
        FavoriteProductItemBusinessModel(
            id, ProductType.UNKNOWN, l1, "L2$id", "L2$id", null, null, "JPY", 1f, OnlineStockStatus.UNKNOWN,
            StockStatus.OUT_OF_STOCK, false, colorCode, "09", "BLACK", null, "S01", size, false, pld, "P01", null, false,
            mapOf("01" to "chip01"), emptyList(), true, true, true, false, true, null, null, gender, null, null, true,
            null, null, null, null
        )

    @Test
    fun updateReplacesTheListAndMapsMissingValuesToEmptyStrings() {
        // The first update holds two items, so the second update can show that the list is
        // replaced rather than appended to.
        WishlistListUpdater(viewModel)(listOf(favorite("a", "L1a", "C09", "M", "P", "MEN"), favorite("b", "L1b", "C09", "M", "P", "MEN")))
        WishlistListUpdater(viewModel)(listOf(favorite("c", null, null, null, null, null)))

        assertEquals(1, viewModel.items.size)
        val item = viewModel.items[0]
        // The chip map has no entry for display code 09.
        assertEquals("", item.colorChip)
        // colorText joins the display code and the name with a space, giving "09 BLACK".
        assertEquals("09 BLACK", item.colorText)
        assertEquals(listOf("", "", ""), listOf(item.size, item.pld, item.genderName))
        assertEquals("", item.collectionProductIds.l1Id)
        assertEquals("", item.collectionProductIds.colorCode)
        // sizeCode comes from the fixed code S01, not from the null size.
        assertEquals("S01", item.collectionProductIds.sizeCode)
        assertEquals("c", item.collectionProductIds.productId)
        // The items list and the subject's value are the same instance, so subscribers see the
        // replaced list.
        assertSame(viewModel.items, viewModel.itemsSubject.value)
    }

    @Test
    fun updateStatusSetsMessageAndColourOfOneStatus() {
        // DELETE_FAILED maps to the failed-remove message in the error red colour.
        viewModel.updateStatus(WishlistViewModel.WishlistStatus.DELETE_FAILED)
        assertEquals(R.string.text_error_failed_remove_wishlist, viewModel.messageRes.get())
        assertEquals(R.color.error_red, viewModel.colorRes.get())
    }
}
