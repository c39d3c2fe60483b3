/*
 * A bottom sheet that lists every SortOrder by its label in one column; a tap pushes the matching
 * order into results and closes the sheet, and the title comes from the arguments that newInstance
 * sets.
 */
package sort

import androidx.core.os.bundleOf
import app.catalogue.SortOrder
import app.ui.common.SelectableBottomSheet
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/** The sort choice sheet the home screen opens for the selected gender; [results] gets the chosen order. */
class SortSelectorFragment : SelectableBottomSheet() {

    /**
     * A PublishSubject: subscribe before the user picks, or the choice is lost.
     */
    val results: PublishSubject<SortOrder> = PublishSubject.create()

    /** Subscriptions to [results], disposed with the sheet. */
    val disposables = CompositeDisposable()

    override fun getOptions(): List<String> = SortOrder.values().map { getString(it.label) }

    override fun getSelectedIndex(): Int? = null

    override fun getColumnCount(): Int = 1

    /**
     * The title is empty when the sheet was made without arguments.
     */
    override fun getTitle(): String = arguments?.getString(KEY_GENDER_NAME).orEmpty()

    override fun onItemSelected(position: Int) {
        // Options and positions both follow the values() order, so position 0 maps to the first
        // SortOrder.
        results.onNext(SortOrder.values()[position])
        dismiss()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val KEY_GENDER = "gender"
        private const val KEY_GENDER_NAME = "genderName"

        fun newInstance(gender: String, genderName: String): SortSelectorFragment =
            SortSelectorFragment().apply { arguments = bundleOf(KEY_GENDER to gender, KEY_GENDER_NAME to genderName) }
    }
}
