/*
 * Holds the bank-input screen's state: Rx subjects for loading, message and deposit-type signals,
 * plus data-binding fields for branch code, bank name and the branch-check flag that this
 * package's handler classes set.
 */
package app.bank.input

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.action.UserSettings
import app.settings.UiState
import app.events.Signal
import subjects.StateSubject
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.Scheduler

class BankInputViewModel(
    private val useCase: BankInputUseCase,
    val commonPreferences: UserSettings,
    val featureFlagsConfiguration: UiState,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler,
) : ErrorAwareViewModel(useCase) {

    val loadingSubject = StateSubject<Boolean>()
    val messageSubject = StateSubject<String>()
    val depositTypeSelection = StateSubject<Signal>()
    val branchCode = ObservableField("")
    val isBranchCodeChecked = ObservableBoolean(false)
    val bankName = ObservableField("")
    /**
     * Set by BankSelectedHandler from the chosen bank; null until a bank has been selected.
     */
    var bankCode: String? = null

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
