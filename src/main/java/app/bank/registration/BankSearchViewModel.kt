/*
 * Loads the bank list into allBanks and publishes the subset matching searchQuery through
 * filteredBanks. loadBanks fetches with subscription on the IO scheduler, replaces the cached
 * list's contents, then on the main thread clears isLoading and runs filterBanks. filterBanks can
 * also be called again on its own and reuses the cached list without refetching.
 */
package app.bank.registration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.payment2.ErrorViewModel
import payment3.PaymentDataManager
import app.domain.BankInfo
import app.ui.InputValidator.InputChecks
import subjects.StateSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BankSearchViewModel(val manager: PaymentDataManager) : ErrorViewModel() {

    val searchQuery = ObservableField("")
    val isLoading = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)

    val filteredBanks = StateSubject<List<BankInfo>>()
    val selectionState = StateSubject<BankSelectionState>()
    val bankSelection = StateSubject<BankInfo>()
    /** Emits when the search text is cleared. */
    val branchSelection = StateSubject<app.events.AnalyticsEvent>()

    /** The view model's own bag, cleared with it. */
    val compositeDisposable: io.reactivex.disposables.CompositeDisposable get() = disposables

    val allBanks: ArrayList<BankInfo> = arrayListOf()
    /**
     * On failure, isLoading is reset and onErrorComplete swallows the error, so no filtering runs
     * and filteredBanks emits nothing new.
     */
    fun loadBanks() {
        manager.getBanks()
            .flatMapCompletable { banks ->
                Completable.fromAction {
                    // Clearing first means a reload replaces the cached list instead of appending
                    // duplicates.
                    allBanks.clear()
                    allBanks.addAll(banks)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true)}
            .doOnError { isLoading.set(false) }
            .onErrorComplete()
            .subscribe {
                isLoading.set(false)
                filterBanks(this)
            }
            .addTo(disposables)
    }

    companion object {

        /** Emits the banks matching the search query; an empty query matches every bank. */
        @JvmStatic
        fun filterBanks(viewModel: BankSearchViewModel) {
            val matches = viewModel.allBanks.filter {
                val query = viewModel.searchQuery.get().orEmpty()
                if (query.isNotEmpty()) {
                    val input = InputChecks.normalizeNfkc(query)
                    // A bank matches if any one of its three names contains the input; only
                    // normalizedVariant is compared with the hiragana-to-katakana converted form,
                    // and all three comparisons ignore case.
                    it.displayBankName.contains(input, true) ||
                        it.normalizedVariant.contains(InputChecks.hiraganaToKatakana(input), true) ||
                        it.localizedVariant.contains(input, true)
                } else {
                    true
                }
            }
            viewModel.filteredBanks.onNext(matches)
        }
    }
}
