package app.databinding

import android.view.LayoutInflater
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payment code's dialog and member card rows bind their image and code text. */
@RunWith(RobolectricTestRunner::class)
class BarcodeRowBindingsTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun theBarcodeDialogBindsItsCodeText() {
        val binding = IconTextBindingImpl(inflater.inflate(R.layout.lib_payment_barcode_dialog, null), null)
        binding.textView.text = "old"
        binding.executePendingBindings()
        assertEquals("", binding.textView.text.toString())
    }

    @Test
    fun theMemberCardBindsItsText() {
        val binding = MemberCardBinding(inflater.inflate(R.layout.lib_payment_barcode_view, null), null)
        binding.textView.text = "old"
        binding.executePendingBindings()
        assertEquals("", binding.textView.text.toString())
    }
}
