package app.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.ViewDataBinding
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

    /** Binds [binding] once over an old text in [text] and gives what the bind left. */
    private fun boundText(binding: ViewDataBinding, text: TextView): String {
        text.text = "old"
        binding.executePendingBindings()
        return text.text.toString()
    }

    @Test
    fun theBarcodeDialogAndMemberCardBindTheirCodeText() {
        val dialog = IconTextBindingImpl(inflater.inflate(R.layout.lib_payment_barcode_dialog, null), null)
        assertEquals("", boundText(dialog, dialog.textView))
        val card = MemberCardBinding(inflater.inflate(R.layout.lib_payment_barcode_view, null), null)
        assertEquals("", boundText(card, card.textView))
    }
}
