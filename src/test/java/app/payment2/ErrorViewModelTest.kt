/*
 * Checks ErrorViewModel's LoadingState, which counts shows against hides so progress stays on
 * until the last pending show is hidden, and errorMessageRes, which picks the string resource for
 * an error.
 */
package app.payment2

import com.dorritor.ja.catalogue.R
import com.quamenix.uqpay.exceptions.NetworkNotAvailableException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The progress flag and error message shared by the payment screens. */
@RunWith(RobolectricTestRunner::class)
class ErrorViewModelTest {

    /**
     * An empty anonymous subclass is enough to construct the view model directly.
     */
    private val viewModel = object : ErrorViewModel() {}

    @Test
    fun progressStaysOnUntilEveryShowIsHidden() {
        val loading = viewModel.LoadingState()
        loading.set(false) // a hide with nothing pending is ignored
        loading.set(true)
        loading.set(true)
        // Two shows and one hide leave one pending, so get() is still true.
        loading.set(false)
        assertTrue(loading.get())
        loading.set(false)
        assertFalse(loading.get())
        loading.set(true)
        loading.set(true)
        // reset drops all pending shows at once, with no matching hides.
        loading.reset()
        assertFalse(loading.get())
    }

    @Test
    fun errorMessageTellsNoNetworkApart() {
        assertEquals(R.string.text_no_network_connection, ErrorViewModel.errorMessageRes(NetworkNotAvailableException()))
        // Any error other than no network gets the generic message.
        assertEquals(R.string.text_app_error_occuerred, ErrorViewModel.errorMessageRes(RuntimeException()))
    }
}
