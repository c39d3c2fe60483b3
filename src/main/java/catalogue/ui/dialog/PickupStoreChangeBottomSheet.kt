/*
 * Bottom sheet that shows the previous and the new pickup store names and offers close and
 * checkout buttons. onAttach takes an AnalyticsViewModel from the parent fragment and forwards its
 * showDialogEvent as a fragment result. setupDialog then inflates the layout, fills the title and
 * subtitle, and wires both clicks. All subscriptions share one CompositeDisposable.
 */
package catalogue.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.binding.DialogButtonsBinding2
import app.injection.Injectable
import app.navigation.Navigator
import app.provider.AnalyticsViewModel
import app.settings.AutoClearedValues
import app.settings.DebouncedFlag
import app.ui.preventDoubleClick
import app.util.postFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PickupStoreChangeBottomSheet : BottomSheetDialogFragment(), Injectable {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag
    private var binding: DialogButtonsBinding2 by AutoClearedValues.autoClearedValue(this)

    private lateinit var viewModel: AnalyticsViewModel
    private val disposables = CompositeDisposable()

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogButtonsBinding2.inflate(LayoutInflater.from(context), null, false)
        binding.item = viewModel

        // Both store names are required; a missing argument or bundle throws IllegalStateException
        // while the dialog is being set up.
        val prevStoreName = arguments?.getString("arg_prev_store_name") ?: throw IllegalStateException("Required value was null.")
        viewModel.title.set(
                prevStoreName
        )

        val storeName = arguments?.getString("arg_store_name") ?: throw IllegalStateException("Required value was null.")
        viewModel.subtitle.set(
                storeName
        )

        // Wait for the ripple animation before reacting to a click.
        val delay = resources.getInteger(R.integer.delay_ripple).toLong()
        viewModel.closeClickEvent.preventDoubleClick(doubleClickPreventer)
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { dismiss() })
                .addTo(disposables)

        viewModel.checkoutClickEvent.preventDoubleClick(doubleClickPreventer)
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    navigator.openWebPage("${navigator.storage.endPoint.baseUrl()}/${navigator.storage.region.countryCode()}/${navigator.storage.region.getLocale()}/store-checkout/orderreview", null, true, null)
                    dismiss()
                })
                .addTo(disposables)

        dialog.setContentView(binding.root)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the parent fragment's ViewModelStore, so this instance is shared with anything else
        // that requests AnalyticsViewModel from that parent.
        viewModel = ViewModelProvider(requireParentFragment(),
                viewModelFactory).get(AnalyticsViewModel::class.java)
        // Each showDialogEvent posts a bundle holding "signal" = true under the key
        // "open_cart_added"; onDestroyView also disposes this subscription.
        viewModel.showDialogEvent.subscribeBy(onNext = {
            postFragmentResult(bundleOf(
                    "signal" to true
            ), this, "open_cart_added")
        }).addTo(disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
