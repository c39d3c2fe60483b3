/*
 * Bottom sheet that shows a pickup order's store name, order ID and due date, taken from its
 * fragment arguments, and turns two click streams from its view model into actions. onAttach
 * creates the view model and fills its text fields before onCreateView binds it to the layout.
 * Both click streams pass through one shared DebouncedFlag and are handled on the main thread, by
 * SuccessHandler or OrderActionHandler. Their subscriptions live in one CompositeDisposable that
 * is cleared when the view is destroyed.
 */
package catalogue.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.CardItemBinding2
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.AutoClearedValues
import app.settings.DebouncedFlag
import app.ui.preventDoubleClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.reflect.KProperty

class OrderAndPickBottomSheet : BottomSheetDialogFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    @Inject
    lateinit var navigator: Navigator

    private var binding: CardItemBinding2 by AutoClearedValues.autoClearedValue(this)

    private lateinit var viewModel: OrderAndPickViewModel
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so it lives as long as the sheet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderAndPickViewModel::class.java)

        val isLoggedIn = this.isLoggedIn
        val storeName = this.storeName
        val orderNo = this.orderNo
        val dateTo = this.dateTo

        // loading mirrors the login flag; when there are no arguments it keeps the view model's
        // initial value of true.
        isLoggedIn?.let { viewModel.loading.set(it) }
        viewModel.storeNameText.set(storeName ?: "")
        // The text is the label, the colon symbol, a space and the order number; when orderNo is
        // null the text ends after the space.
        viewModel.orderIdText.set(
                viewModel
                        .resource.getString(R.string.text_orderid) + viewModel.resource.getString(R.string.text_symbol_colon) + " " + (orderNo ?: ""))
        viewModel.pickupDueDateText.set(viewModel.resource.getString(R.string.text_app_pickup_due_date) + viewModel.resource.getString(R.string.text_symbol_colon) + " " + (dateTo
                ?: ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_order_and_pick_bottom_sheet, container, false)

        binding.item = viewModel

        // start() returns a disposable, which is disposed together with the click subscriptions.
        doubleClickPreventer.start().addTo(disposables)

        viewModel.primaryActions.preventDoubleClick(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessHandler(this))
                .addTo(disposables)


        viewModel.secondaryActions.preventDoubleClick(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderActionHandler(this))
                .addTo(disposables)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the CompositeDisposable usable, so a recreated view
        // can add new subscriptions to it.
        disposables.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    //region Arguments
    val isLoggedIn by lazy { arguments?.getBoolean("isLoggedIn") }
    /**
     * Each argument is read once, on first access, and cached; string values are null when their
     * key is absent.
     */
    val memberId by lazy { arguments?.getString("memberId") }
    val storeName by lazy { arguments?.getString("storeName") }
    val orderNo by lazy { arguments?.getString("orderNo") }
    val dateTo by lazy { arguments?.getString("dateTo") }
    /**
     * getInt returns 0 for a missing key, so quantity is null only when there is no arguments
     * bundle at all.
     */
    val quantity by lazy { arguments?.getInt("quantity") }
    //endregion

    companion object {
        /** The delegated properties' references, as Java reads them off the class. */
        @JvmField val bindingDelegates = arrayOf<KProperty<Any?>>(OrderAndPickBottomSheet::binding)
    }
}
