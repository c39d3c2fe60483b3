/*
 * Shows an offline-error message in a bottom sheet built through data binding, taking the message
 * text and a button-title string resource from the fragment arguments. The view model comes from
 * the activity's ViewModelProvider in onAttach. onAttach runs before setupDialog, so the view
 * model is ready when the binding receives it. onStart opens the sheet fully expanded and
 * dismisses the fragment as soon as the user drags it below its collapsed position.
 */
package app.storeselection2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.OfflineDialogBinding as DialogOfflineErrorBottomSheetBinding
import disposables.DisposableBag
import app.injection.Injectable
import app.settings.autoCleared
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import javax.inject.Inject

class OfflineErrorBottomSheet : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so any other part of the activity that asks the same factory for
     * OfflineErrorViewModel gets this same instance.
     */
    private lateinit var viewModel: OfflineErrorViewModel
    private var binding: DialogOfflineErrorBottomSheetBinding by autoCleared()
    private val disposables = DisposableBag()

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_offline_error_bottom_sheet, null, false)

        binding.apply {
            viewModel = this@OfflineErrorBottomSheet.viewModel

            // A missing message argument throws IllegalStateException here.
            checkNotNull(arguments?.getString("message")).let { message ->
                // Each line is followed by a small extra line break to space the paragraphs.
                val lines = message.split("\n").map { "$it\n" }
                subtitleText.setText(SpannableStringBuilder().apply {
                    lines.forEachIndexed { i: Int, s: String ->
                        append(s)
                        if (i != lines.lastIndex) {
                            append("\n")
                            setSpan(
                                AbsoluteSizeSpan(3, true),
                                this.length - 1,
                                this.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }, TextView.BufferType.SPANNABLE)
            }

            // The argument is a string resource id, resolved against the current context.
            actionButton.text = requireContext().getString(checkNotNull(arguments?.getInt("buttonTitle")))
        }

        dialog.setContentView(binding.root)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(OfflineErrorViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.apply {
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // BottomSheetBehavior reports negative offsets between the collapsed and
                        // hidden positions, so a drag just past collapsed closes the fragment
                        // instead of leaving a hidden sheet.
                        if (slideOffset < -0.01f) {
                            this@OfflineErrorBottomSheet.dismiss()
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // do nothing.
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
