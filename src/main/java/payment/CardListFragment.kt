/*
 * Shows the user's bank, credit card and DPay accounts in a sectioned RecyclerView, and sends each
 * view-model event to a dialog, a registration activity or a web screen. onAttach gets the
 * CardListViewModel and starts repository subscriptions that attachDisposables holds until detach.
 * onViewCreated builds the sections, fills them from getPaymentMethods and subscribes to each
 * view-model stream into disposables, which onDestroyView clears. The viewModel must be assigned
 * in onAttach before onCreateView binds it, and the first fetchCards runs only once every view
 * subscription exists. A successful return from any registration activity finishes the host
 * activity.
 */
package payment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.trackErrorCode
import app.payment2.ContentFragment
import com.quamenix.data.common.SpaException
import app.databinding.PaymentListBaseBinding as LibPaymentFragmentCardListBinding
import app.domain.BankAccount
import app.domain.CreditCard
import app.domain.DPayPaymentMethod as DPayAccount
import app.domain.PaymentMethodList
import com.quamenix.uqpay.screens.cardlist.CustomLinearLayoutManager
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Section
import errors.showPaymentError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.di.BackHandler
import app.di.ScreenHost
import network.withErrorHandling
import paymentargs.PaymentWebArgs
import payment3.PaymentDataManager
import paymentweb.PaymentWebFragment
import app.dialog.AlertDialogFragment as MessageDialog
import ui.handleResponseErrors
import ui.replaceFragment
import util.observeEvents
import app.models.CountProvider as PaymentHost
import web.WebViewFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import payment.PaymentCellItem as ToggleScreen
import payment.LayoutCell as StateItem
import payment.CardOptionDialogFragment as AccountMenuDialog
import payment.RemovePaymentMethodDialog as AccountDetailDialog

/**
 * The fragment is its own swipe-refresh listener, and onViewCreated registers it on the refresh
 * layout.
 */
class CardListFragment : ContentFragment(), ScreenHost, BackHandler,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by injectDependencies, so it can be read only after that call; onAttach uses it to
     * build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cardListRepository :PaymentDataManager

    /**
     * Assigned in onAttach, before any view callback reads it; onCreateView and every subscription
     * in onViewCreated depend on that order.
     */
    lateinit var viewModel: CardListViewModel
    /**
     * Inflated in onCreateView; onRefresh and the list subscriber reach it, so they expect a live
     * view.
     */
    lateinit var binding: LibPaymentFragmentCardListBinding
    /**
     * Shared holder for the adapter, RecyclerView, view model, sections and itemList;
     * onViewCreated rebuilds its sections for each new view, and the subscribers below change its
     * itemList and headers.
     */
    val sections = CardListSections()
    /**
     * View-scoped subscriptions, including the refresh timer and every stream from onViewCreated;
     * onDestroyView clears them.
     */
    val disposables = CompositeDisposable()
    /**
     * Attachment-scoped repository subscriptions started in onAttach; onDetach clears them.
     */
    private val attachDisposables = CompositeDisposable()

    /**
     * Any of the three registration request codes with RESULT_OK finishes the host activity; a
     * cancelled result or any other request code leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CREDIT_CARD -> {
                if (resultCode == RESULT_OK) {
                    activity?.finish()
                }
            }
            REQUEST_DPAY -> {
                if (resultCode == RESULT_OK) {
                    activity?.finish()
                }
            }
            REQUEST_BANK_ACCOUNT -> {
                if (resultCode == RESULT_OK) {
                    activity?.finish()
                }
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the ViewModelProvider call below, which reads the injected
        // viewModelFactory.
        injectDependencies()

        // The view model is scoped to this fragment, so its compositeDisposable lives longer than
        // the view. The subscriptions below are tied to the attachment so that they outlive view
        // recreation and are released on detach.
        viewModel = ViewModelProvider(
                this,
                viewModelFactory
        )[CardListViewModel::class.java]

        val repository = viewModel.repository
        val viewModelDisposables = attachDisposables

        // Each true update signal forces fetchCards on the main thread; the filter drops false
        // signals.
        repository.paymentMethodsUpdates()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.fetchCards(true) }
            .addTo(viewModelDisposables)

        // Forwards each default account from the repository to accountSelectedEvent, which
        // onViewCreated turns into a selection in the list; errors are only logged.
        repository.defaultAccount
            .hide()
            .subscribe(
                { viewModel.accountSelectedEvent.onNext(it) },
                { Logger.error(it.message) },
                {}
            )
            .addTo(viewModelDisposables)

        val accountStore = viewModel.accountStore
        // Each store state flagged as updated refreshes the repository's payment methods;
        // flatMapCompletable runs these refreshes without emitting, so the subscribe needs no
        // handlers.
        accountStore.states()
            .filter { it.isUpdated }
            .flatMapCompletable { viewModel.repository.refreshPaymentMethods().ignoreElement() }
            .subscribe()
            .addTo(viewModelDisposables)

        // Starts a store refresh at once; if it fails, processing is set to false so the progress
        // dialog is dismissed.
        accountStore.refresh(true)
            .subscribeBy(
                onError = { viewModel.processing.onNext(false) },
                onComplete = {}
            )
            .addTo(viewModelDisposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LibPaymentFragmentCardListBinding.inflate(inflater, container, false)

        // Reads viewModel, which is why onAttach must have assigned it first.
        binding.setViewModel(viewModel)
        val colors = intArrayOf(R.color.lib_payment_tertiary_gray_500)
        // The single color resource is spread into the vararg, so the refresh spinner uses one
        // color.
        binding.refreshLayout.setColorSchemeResources(*colors)

        return binding.root
    }

    override fun isBackEnabled(): Boolean {
        // Always true, so this screen never blocks back navigation.
        return true
    }

    /**
     * These disposables hold view-bound subscriptions; they are cleared, so a later onViewCreated
     * can add to them again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        attachDisposables.clear()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Reset each time the fragment resumes.
        viewModel.cardId.set("")
    }

    override fun onRefresh() {
        // One second after a pull to refresh, fetchCards(false) runs on the main thread. The timer
        // emits once and then completes, so the spinner stops right after that fetch starts. The
        // subscription is in disposables, so destroying the view within that second cancels it.
        Observable.timer(
            1L,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnComplete { binding.refreshLayout.isRefreshing = false }
            .subscribeBy {
                viewModel.fetchCards(false)
            }
            .addTo(disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = binding.list

        // A new adapter is made for each view, so the sections below are rebuilt from scratch
        // whenever the view is recreated.
        val cardListAdapter = CardListAdapter()
        sections.adapter = cardListAdapter
        sections.recyclerView = list
        sections.viewModel = viewModel
        list.adapter = cardListAdapter

        list.layoutManager = CustomLinearLayoutManager(requireContext())

        sections.alertSection = Section()

        // Both account sections hide themselves when they hold no items, so an empty list shows
        // only the alert, placeholder and error sections.
        sections.migrationCardListSection = Section().apply { setHideWhenEmpty(true) }
        sections.cardListSection = Section().apply { setHideWhenEmpty(true) }
        sections.placeholderSection = Section()
        sections.errorSection = Section()

        // The sections run top to bottom: alert, migration list, account list, placeholder, error.
        // The loading and error subscribers swap headers in the last two.
        sections.adapter.clear()
        sections.adapter.addAll(
            listOf(
                sections.alertSection,
                sections.migrationCardListSection,
                sections.cardListSection,
                sections.placeholderSection,
                sections.errorSection
            )
        )

        binding.refreshLayout.setOnRefreshListener(this)

        // Forced load of the payment methods, wrapped into PaymentMethodList and delivered on the
        // main thread.
        val payInfoFlowable = viewModel
            .repository
            .getPaymentMethods(true)
            .map { PaymentMethodList(it) }
            .observeOn(
                AndroidSchedulers.mainThread())

        payInfoFlowable
            .subscribeBy(
                onError = { Logger.error(it.message) },
                onNext = { paymentMethodList ->
                    val accounts = paymentMethodList.paymentMethods

                    with(binding) {
                        // Every list emission stops the refresh spinner, whether or not a pull
                        // started it.
                        refreshLayout.setRefreshing(false)

                        // An empty result starts a repository refresh followed by a forced
                        // fetchCards. This chain is kept in the view model's compositeDisposable,
                        // so onDestroyView does not cancel it.
                        if (accounts.isEmpty()) {
                            val cardListViewModel = viewModel
                            cardListViewModel.repository
                                .refreshPaymentMethods()
                                .ignoreElement()
                                .subscribeBy(onComplete = { cardListViewModel.fetchCards(true) })
                                .addTo(cardListViewModel.compositeDisposable)
                        }
                    }
                    with(sections) {

                        // Removes any loading or error header left by the loading and errors
                        // subscribers before the list is shown.
                        errorSection.removeHeader()
                        placeholderSection.removeHeader()

                        alertSection.setHeader(ToggleScreen(viewModel, 2))

                        Logger.debug("accounts : $accounts ")

                        // Builds the rows in a fixed order. For accounts [A selected, B, C] the
                        // list becomes spacing, A, spacing, B, C, ToggleScreen(viewModel, 1), then
                        // an xxl spacing. With no selected account, A's row is left out but both
                        // spacings stay. The selected row gets false as its third argument and the
                        // others get true.
                        if (accounts.isNotEmpty()) {
                            // itemList is reused across emissions, so it is cleared before being
                            // rebuilt; the delete subscriber relies on it matching the current
                            // rows.
                            itemList.clear()

                            itemList.add(SpacingCell())
                            // The selected account is shown first, above the others
                            val selectedItem = accounts.firstOrNull {
                                it.selected
                            }?.let { account ->
                                when (account) {
                                    is BankAccount -> BankAccountItem(account, viewModel, false)
                                    is CreditCard -> CreditCardItem(account, viewModel, false)
                                    is DPayAccount -> DPayAccountItem(account, viewModel, false)
                                    else -> null
                                }
                            }
                            // An account of a type other than the three above gives no selected
                            // row, so none is added.
                            if (selectedItem != null) {
                                itemList.add(selectedItem)
                            }
                            itemList.add(SpacingCell())
                            itemList.addAll(accounts.filter { !it.selected }.map { account ->
                                Logger.debug("itemList.addAll($account)")
                                // Any unselected account that is neither a bank account nor a
                                // credit card is treated as a DPay account here.
                                when (account) {
                                    is BankAccount -> BankAccountItem(account, viewModel, true)
                                    is CreditCard -> CreditCardItem(account, viewModel, true)
                                    else -> DPayAccountItem(account as DPayAccount, viewModel, true)
                                }
                            })
                            itemList.add(ToggleScreen(viewModel, 1))
                            itemList.add(SpacingCell(R.dimen.lib_payment_xxl_spacing, 0))

                            // Groupie diffs the new list against the section's current items, with
                            // move detection on.
                            cardListSection.update(itemList, true)

                            migrationCardListSection.clear()
                            // When no account is flagged as selected, the last account in the list
                            // is selected through sections.
                            if (selectedItem == null) {
                                accounts.lastOrNull()?.also { account ->
                                    selectAccount(account)
                                }
                            }

                        } else {
                            // With no accounts, the sections' no-accounts handling runs instead of
                            // row building; the refresh started above may bring a later emission.
                            showNoAccounts()
                        }
                        // Rebinds every row after the update, including the headers changed above.
                        adapter.notifyDataSetChanged()
                    }
                }
            )
            .addTo(disposables)

        val modeViewModel = viewModel
        val repository = modeViewModel.repository
        // combineLatest emits only after both the update stream and the payment method list have
        // emitted, then recomputes the mode each time either emits again.
        Observables.combineLatest(
            repository.paymentMethodsUpdates(),
            repository.getPaymentMethods(true).map { PaymentMethodList(it) }
        )
            .map { modeViewModel.resolveMode(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { mode ->
                val dPayEnabled = if (viewModel.repository.featureConfig.dPayEnabled) {
                    // When the DPay feature flag is off, DPay is taken as available, so it never
                    // disables registration on its own.
                    viewModel.dPayAvailable.get()
                } else {
                    true
                }
                // Registration is disabled when the card limit is below 2, the bank limit is below
                // 1, or DPay is required but unavailable. For example, cardLimit 1 with bankLimit
                // 3 and DPay available gives true.
                viewModel.registrationDisabled.set(
                    viewModel.cardLimit.get() < 2 || viewModel.bankLimit.get() < 1 || !dPayEnabled
                )
                // Each mode sets only some flags, so the flags it skips keep their earlier values;
                // any mode not listed changes nothing.
                when (mode) {
                    CardListMode.MODE_LOGIN -> {
                        viewModel.showCardList.set(false)
                        viewModel.showLogin.set(true)
                    }
                    CardListMode.MODE_PAYMENT_FEATURE_DISABLE -> {
                        viewModel.showFeatureDisabled.set(true)
                        // False on registerMode fades the action container in and makes it visible
                        // (see the registerMode subscriber).
                        viewModel.registerMode.onNext(false)
                        viewModel.showCardList.set(true)
                    }
                    CardListMode.MODE_REGISTER -> {
                        viewModel.showFeatureDisabled.set(false)
                        // True on registerMode fades the action container out and removes it from
                        // layout.
                        viewModel.registerMode.onNext(true)
                        viewModel.showCardList.set(true)
                    }
                    CardListMode.MODE_NORMAL -> {
                        viewModel.showLogin.set(false)
                        viewModel.showFeatureDisabled.set(false)
                        viewModel.showRegisterPrompt.set(false)
                        viewModel.showCardList.set(true)
                    }
                    else -> {}
                }
            }
            .addTo(disposables)

        viewModel.closeDialogEvent
            .observeEvents(resources)
            .subscribeBy {
                // Dismisses only the first child fragment, which must be a DialogFragment; with no
                // child fragments nothing happens.
                if (childFragmentManager.fragments.size > 0) {
                    (childFragmentManager.fragments[0] as DialogFragment).dismiss()
                }
            }
            .addTo(disposables)

        viewModel.infoEvent
            .observeEvents(resources)
            .subscribeBy {
                PaymentInfoDialog().show(childFragmentManager, "")
            }
            .addTo(disposables)

        viewModel.addBankEvent
            .observeEvents(resources)
            .subscribeBy {
                // The request code tags each registration activity, so onActivityResult can tell
                // the results apart.
                startActivityForResult(
                    Intent(requireContext(), BankRegistrationActivity::class.java),
                    REQUEST_BANK_ACCOUNT
                )
            }
            .addTo(disposables)

        viewModel.addCardEvent
            .observeEvents(resources)
            .subscribeBy {
                startActivityForResult(
                    Intent(requireContext(), CardRegistrationActivity::class.java),
                    REQUEST_CREDIT_CARD
                )
            }
            .addTo(disposables)

        viewModel.addDPayEvent
            .observeEvents(resources)
            .subscribeBy {
                startActivityForResult(
                    Intent(requireContext(), DPayRegistrationActivity::class.java),
                    REQUEST_DPAY
                )
            }
            .addTo(disposables)

        viewModel.accountDetailEvent
            .observeEvents(resources)
            .subscribeBy { account ->
                val dialog = AccountDetailDialog()
                // The dialog gets the account under the "account" argument, and putSerializable
                // requires the account to be Serializable.
                val arguments = Bundle()
                arguments.putSerializable("account", account)
                dialog.arguments = arguments
                dialog.show(childFragmentManager, "")
            }
            .addTo(disposables)

        viewModel.accountDeletedEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { account ->
                with(sections) {
                    // Only CardListItem rows are considered; rows of other types are ignored.
                    val items = itemList.filterIsInstance<CardListItem>()
                    // The deleted account is expected among the rows; first throws when no row
                    // matches.
                    val item = items.first { it.account == account }
                    // The selected account is placed first, so a deleted row whose selected flag
                    // differs from the first row's is simply removed. For rows [A selected, B, C],
                    // deleting B removes only B.
                    if (item.account.selected != items[0].account.selected) {
                        itemList.remove(item)
                        cardListSection.update(itemList, true)
                    } else if (items.size == 1) {
                        // If the deleted row has the same flag as the first row and is the only
                        // row, the selected card id is reset and the no-accounts handling runs.
                        viewModel.updateSelectedCardId("")
                        itemList.clear()
                        showNoAccounts()
                    } else {
                        // The selected account was deleted, so the next one takes its place
                        val nextItem = items[1]
                        // For rows [A selected, B], deleting A makes B the selected card id and
                        // selection, and then A is removed from the list.
                        viewModel.updateSelectedCardId(nextItem.cardId)
                        selectAccount(nextItem.account)
                        cardListSection.update(itemList, true)
                        itemList.remove(item)
                        cardListSection.update(itemList, true)
                    }
                }
            }
            .addTo(disposables)

        // accountSelectedEvent is an RxJava 2 source, so it is bridged to an RxJava 3 Observable
        // before observeOn.
        RxJavaBridge.toV3Observable(viewModel.accountSelectedEvent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { account ->
                sections.selectAccount(account)
            }
            .addTo(disposables)

        // True fades the action container out over 200 ms and only then sets it GONE; false fades
        // it in and sets it VISIBLE when the animation ends.
        viewModel.registerMode
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { hidden ->
                binding.actionContainer.animate()
                    .setDuration(200L)
                    .alpha(if (hidden) 0.0F else 1.0F)
                    .withEndAction {
                        binding.actionContainer.visibility = if (hidden) View.GONE else View.VISIBLE
                    }
            }
            .addTo(disposables)

        viewModel.processing
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { processing ->
                if (processing) {
                    // The progress dialog is shown through the parent fragment manager, not the
                    // child one used by the other dialogs.
                    progressDialog.show(parentFragmentManager, null)
                } else {
                    // runCatching swallows any exception from dismiss, so a false value that
                    // arrives with no dialog showing has no visible effect.
                    runCatching {
                        progressDialog.dismiss()
                    }
                }
            }
            .addTo(disposables)

        viewModel.usageLimitEvent
            .observeEvents(resources)
            .subscribeBy {
                // Only a host activity of type PaymentHost can open the web page; otherwise the
                // event is ignored. The value from getCount is used as the container id.
                val host = requireActivity() as? PaymentHost
                if (host != null) {
                    val containerId = host.getCount()
                    val url = getString(R.string.lib_payment_usage_limit_web_url)
                    val title = getString(R.string.text_uqpay_help_identification)
                    // Replaces the activity's container with a web view and adds it to the back
                    // stack, so back returns to this list.
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(containerId, WebViewFragment.newInstance(url, title, false))
                        .addToBackStack(null)
                        .commit()
                }
            }
            .addTo(disposables)

        // Only true values act: the rows are cleared and the placeholder header shows
        // StateItem(1). False values do nothing here; the next list emission removes the header.
        viewModel.loading
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { loading ->
                if (loading) {
                    with(sections) {
                        cardListSection.update(emptyItems, true)
                        errorSection.removeHeader()
                        placeholderSection.setHeader(StateItem(1))
                    }
                }
            }
            .addTo(disposables)

        // An error clears the rows and swaps the placeholder header for StateItem(0) in the error
        // section, then the shared response-error handling runs.
        viewModel.errors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { error ->
                with(sections) {
                    cardListSection.update(emptyItems, true)
                    placeholderSection.removeHeader()
                    errorSection.setHeader(StateItem(0))
                }
                handleResponseErrors(this, error, binding.root)
            }
            .addTo(disposables)

        viewModel.accountMenuEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { account ->
                val dialog = AccountMenuDialog()
                // The Bundle's capacity of 1 fits its single "account" argument.
                val arguments = Bundle(1)
                arguments.putSerializable("account", account)
                dialog.arguments = arguments
                dialog.show(childFragmentManager, "")
            }
            .addTo(disposables)

        // Fetches the "uqPayMigration" content for the configured region and locale, stops
        // processing on success, and then forces a fetch. The inner subscription is also added to
        // disposables, so it ends with the view.
        viewModel.migrationEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val cardListViewModel = viewModel
                val remote = cardListViewModel.repository.remote
                val config = remote.config
                val region = config.region()
                val locale = config.getLocale()
                withErrorHandling(
                    remote.api.fetchContent(region, locale, "uqPayMigration"),
                    remote.errorMapper
                )
                    .map { it.url }
                    .doOnSuccess { cardListViewModel.processing.onNext(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Logger.error(it.message) },
                        onSuccess = { viewModel.fetchCards(true) }
                    )
                    .addTo(disposables)
            }
            .addTo(disposables)

        // Shows a completion dialog with resource-id title, message and OK label. The listener
        // registered for "positive_listener" is tied to the view lifecycle and does nothing.
        // Stream errors are ignored.
        viewModel.registrationCompleteEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = {
                    val arguments = Bundle()
                    val manager = checkNotNull(childFragmentManager)
                    val owner = viewLifecycleOwner
                    arguments.putInt("title", R.string.text_uqpay_regist_payment_complete_title)
                    arguments.putInt("message", R.string.text_uqpay_regist_payment_complete_description_01)
                    manager.setFragmentResultListener("positive_listener", owner) { _, _ -> }
                    arguments.putInt("positive_label", R.string.text_ok)
                    val dialog = MessageDialog()
                    dialog.arguments = arguments
                    dialog.show(childFragmentManager, "")
                }
            )
            .addTo(disposables)

        // Payment errors go to the shared error display, whose retry callback forces a new fetch.
        viewModel.paymentError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { error ->
                showPaymentError(this, error) { viewModel.fetchCards(true) }
            }
            .addTo(disposables)

        // Chooses the text from the error code. 93002 gives the system error title and message;
        // 93121 gives the already-used message with the general error title; any other code,
        // including null, gives the general message. The code goes on a new line, so a null code
        // appends "null", and code 500 yields the general text, a newline, then 500. The code is
        // also passed to trackErrorCode.
        viewModel.spaError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { error: SpaException ->
                    val code = error.code
                    val message: String
                    val title: Int
                    if (code == null || code != 93002) {
                        message = if (code == null || code != 93121) {
                            getString(R.string.text_app_error_general) + "\n" + code
                        } else {
                            getString(R.string.text_uqpay_unavailable_reason_already_used_payment_method) + "\n" + code
                        }
                        title = R.string.text_uqpay_error_title
                    } else {
                        message = getString(R.string.text_uqpay_unavailable_reason_system_error) + "\n" + code
                        title = R.string.text_system_error
                    }
                    val arguments = Bundle()
                    val manager = checkNotNull(childFragmentManager)
                    val owner = viewLifecycleOwner
                    arguments.putInt("title", title)
                    arguments.putString("message_string", message)
                    manager.setFragmentResultListener("positive_listener", owner) { _, _ -> }
                    arguments.putInt("positive_label", R.string.text_ok)
                    val dialog = MessageDialog()
                    dialog.arguments = arguments
                    dialog.show(childFragmentManager, "")
                    trackErrorCode(this, code)
                }
            )
            .addTo(disposables)

        // The web screen opens only when url, postData, merchantId, signature and transactionId
        // are all non-null; callbackUrl is passed without a check. Otherwise the request is
        // ignored.
        viewModel.payWebEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { request ->
                if (request.url != null && request.postData != null && request.merchantId != null &&
                    request.signature != null && request.transactionId != null
                ) {
                    val activity = requireActivity() as AppCompatActivity
                    // As with the usage-limit page, getCount on the host activity gives the
                    // container id.
                    val containerId = (requireActivity() as PaymentHost).getCount()
                    val args = PaymentWebArgs(
                        request.url,
                        request.postData,
                        request.merchantId,
                        request.signature,
                        request.callbackUrl
                    )
                    val fragment = PaymentWebFragment()
                    val arguments = Bundle()
                    // PaymentWebArgs travels as a Parcelable under "pay_web_key".
                    arguments.putParcelable("pay_web_key", args)
                    fragment.arguments = arguments
                    replaceFragment(activity, containerId, fragment)
                }
            }
            .addTo(disposables)

        // Runs last, after every subscription above is in place, so any event it triggers finds
        // its subscribers already attached.
        viewModel.fetchCards(true)
    }

    companion object {
        /**
         * Distinct codes let onActivityResult match each registration activity.
         */
        private const val REQUEST_CREDIT_CARD = 101
        private const val REQUEST_BANK_ACCOUNT = 102
        private const val REQUEST_DPAY = 103
        const val DEFAULT_CODE = 0
    }
}
