/*
 * Revalidates the phone number each time the watched field changes. It reports the result to the
 * SMS view model by setting isProcessing to the inverse of validity, then asks the view model to
 * update.
 */
package app.onboarding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.util.regex.Pattern

class PhoneNumberWatcher(
        private val holder: ObservableField<String>,
        private val viewModel: SmsAuthViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            val phone: String = (sender as ObservableField<String>).get().orEmpty()
            val phoneLen = phone.length
            // Fewer than 3 characters count as valid. After that, the number must start with 070,
            // 080 or 090, and from 11 characters on it must be exactly 0[789]0 followed by 8
            // digits. For example, 0901234 passes, 0611 fails on its prefix, and the 12-character
            // 090123456789 fails the pattern.
            val valid = when {
                phoneLen >= 3 -> {
                    when {
                        !phone.startsWith("070") && !phone.startsWith("080") && !phone.startsWith("090") -> false
                        phone.length >= 11 -> Pattern.compile("^0[789]0\\d{8}$").matcher(phone).matches()
                        else -> true
                    }
                }
                else -> true
            }
            viewModel.isProcessing.set(!valid)
            viewModel.updatePhoneValidity()
        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
        }
    }

}
