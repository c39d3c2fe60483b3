package onboarding

import androidx.lifecycle.ViewModel
import payment3.PaymentDataManager

/**
 * The payment onboarding's view model, as the view-model factory builds it: it holds the payment
 * data manager that the onboarding pages read.
 */
class OnboardingViewModel(val paymentDataManager: PaymentDataManager) : ViewModel()
