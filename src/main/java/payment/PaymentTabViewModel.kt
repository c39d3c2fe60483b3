/*
 * A view model with no state beyond ErrorViewModel, scoped to PaymentTabFragment.
 */
package payment

import app.payment2.ErrorViewModel

class PaymentTabViewModel : ErrorViewModel()
