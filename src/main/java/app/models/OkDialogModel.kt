/*
 * Holds the observable url, title and start-button flag that WebPageFragment's layout binds to. It
 * also holds an event subject, which the fragment debounces to open the payment info screen.
 */
package app.models

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.events.AnalyticsEvent
import app.payment2.ErrorViewModel
import javax.inject.Inject
import payment3.PaymentDataManager
import io.reactivex.subjects.PublishSubject

/**
 * ViewModel for WebPageFragment
 * */
class OkDialogModel @Inject constructor(
    val manager: PaymentDataManager
) : ErrorViewModel() {
    val url = ObservableField<String>("")
    val title = ObservableField<String>("")
    val showStartButton = ObservableBoolean(false)
    val events = PublishSubject.create<AnalyticsEvent>()

    fun setParams(url: String, title: String, showStartButton: Boolean) {
        this.url.set(url)
        this.title.set(title)
        // The flag from arguments counts only while onboarding is not done; once it is done, the
        // button stays hidden.
        this.showStartButton.set(
            if (manager.isOnboardingDone()) false else showStartButton
        )
    }
}
