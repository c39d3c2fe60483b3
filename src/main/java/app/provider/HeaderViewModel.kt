/*
 * Holds bindable header state (title, subtitle, a float timer value starting at zero, a coupon
 * tag) plus two back-press event streams.
 */
package app.provider

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import subjects.StateSubject

class HeaderViewModel : ViewModel() {
    val backEvent = StateSubject<Unit>()
    val backEventS = StateSubject<Int>()
    val title = ObservableField<String>("")
    val subTitle = ObservableField<String>("")
    val countDownActivityTimer = ObservableField<Float>(0.0F)
    val couponTag = ObservableField<String>("")
}
