package app.bank.registration

import app.payment2.ErrorViewModel

class DepositTypeViewModel : ErrorViewModel() {
    /**
     * Stream of deposit-type choices that is shared through the activity-scoped view model.
     */
    val depositType = `as`.b_2<DepositType>()
}
