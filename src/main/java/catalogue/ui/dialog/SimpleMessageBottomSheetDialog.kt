/*
 * Shows a bottom sheet whose title, message and button label come from the fragment arguments:
 * "title" and "buttonTitle" are string resource ids, while "message", "category" and "tag" are
 * strings. The ErrorViewModel is fetched in onAttach and bound to the layout in setupDialog.
 * setupDialog also subscribes to the view model's navigateEvent, so each event dismisses the
 * sheet, first logging an analytics event for the AccessRestriction category. onStart expands the
 * sheet fully, and every dismissal emits the "tag" argument on messageEvent.
 */
package catalogue.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import app.binding.InfoTextBinding as DialogSimpleMessageBottomSheetBinding
import delegates.autoCleared
import disposables.DisposableBag
import io.reactivex.rxkotlin.addTo
import app.injection.Injectable
import javax.inject.Inject
import io.reactivex.rxkotlin.subscribeBy
import app.provider.ErrorViewModel
import app.response.SchedulerProvider

class SimpleMessageBottomSheetDialog : BottomSheetDialogFragment(), Injectable {

    var binding: DialogSimpleMessageBottomSheetBinding by autoCleared()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    lateinit var viewModel: ErrorViewModel
    val disposables = DisposableBag()


    /**
     * Runs after onAttach, so viewModel is already set here; the layout is inflated without a
     * parent and becomes the dialog content only once filled.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {

        binding = DialogSimpleMessageBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = viewModel

        // checkNotNull fails only when the arguments bundle itself is null.
        val title = requireContext().getString(checkNotNull(arguments?.getInt("title")))
        binding.mCount.text = title

        val format = SpannableStringBuilder()

        // Consecutive message lines are separated by an extra, tiny (4dp) line break
        val lines = checkNotNull(arguments?.getString("message")).split("\n").map { it.plus("\n") }
        // For "a\nb" the lines are "a\n" and "b\n", giving "a\n", a small "\n", then "b\n"; the
        // last line gets no spacer.
        lines.forEachIndexed { index, s ->
            format.append(s)
            if (index != lines.lastIndex) {
                format.append("\n")
                // The span covers only the spacer character just appended, from length - 1 to
                // length.
                format.setSpan(AbsoluteSizeSpan(4, true), format.length - 1, format.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.mTitle.setText(format, TextView.BufferType.SPANNABLE)

        val buttonTitle = requireContext().getString(checkNotNull(arguments?.getInt("buttonTitle")))
        binding.mSubtitle.text = buttonTitle

        // If "category" matches no entry, category is null, so the sheet is dismissed without
        // logging.
        viewModel.navigateEvent
                .observeOn(SchedulerProvider.mainThread())
                .subscribeBy(
                        onNext = {
                            val category = DialogCategory.values().firstOrNull { category ->
                                category.category == arguments?.getString("category")
                            }
                            if (category == DialogCategory.ACCESS_RESTRICTION) {
                                firebaseAnalyticsManager.logUaEvent(
                                        "access_restriction",
                                        "click_button",
                                        "product_detail"
                                )
                            }
                            dismiss()
                        }
                )
                .addTo(disposables)

        dialog.setContentView(binding.root)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the host activity, so this dialog shares the activity's ErrorViewModel
        // instance instead of owning one.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ErrorViewModel::class.java)
    }
    override fun onDestroy() {
        // Disposes the navigateEvent subscription made in setupDialog.
        disposables.clear()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog.let {
            val dialog = it as? BottomSheetDialog
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Negative offsets mean the sheet is below its collapsed height and
                            // moving toward hidden, so a drag past that point dismisses it.
                            if (slideOffset < -0.01f) {
                                dismiss()
                            }
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {}
                    })
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal path, including the navigate event and the drag; a null
        // arguments bundle fails checkNotNull.
        viewModel.messageEvent.emit(checkNotNull(arguments?.getString("tag")))
    }

    /**
     * Entries are matched by comparing category with the "category" argument.
     */
    enum class DialogCategory(val category: String, val displayLabel: String, val okLabel: String) {
        ACCESS_RESTRICTION("AccessRestriction", "AccessRestrictionDialog", "OKButton")
    }
}
