/*
 * Lists the banks that match a search and opens the agreement screen for the bank the user picks.
 * onAttach creates the view model and sends bank results through BanksLoadedHandler and search
 * edits through ValidationPropertyListener, and both of these refilter the list. onViewCreated
 * builds a Groupie list with one section and subscribes to the filtered-bank, selection and error
 * streams, then loads the banks. Those subscriptions are cleared in onDestroyView.
 */
package app.bank.registration

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.oblanex.StringUtils
import app.databinding.AddressListBinding
import app.di.BackHandler
import app.di.ScreenHost
import app.domain.BankInfo
import app.payment2.ContentFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import io.reactivex.rxkotlin.addTo
import app.util.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import lists.BankListState
import logging.Logger2
import app.models.CountProvider as FragmentHostActivity
import errors.showError

class BankSelectionFragment : ContentFragment(), ScreenHost, BackHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: BankSearchViewModel

    lateinit var binding: AddressListBinding

    /**
     * Holds the adapter, the RecyclerView, the section and the item list that are used when the
     * filtered banks change.
     */
    private val bankSectionState = BankListState()
    /**
     * Owns only the subscriptions made in onViewCreated; the onAttach subscription goes into the
     * view model's compositeDisposable.
     */
    private val disposables = CompositeDisposable()

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * setHasOptionsMenu lets the toolbar's up arrow reach onOptionsItemSelected. inject must run
     * before viewModelFactory is read, because reading an unset lateinit property throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        inject()
        viewModel = ViewModelProvider(this, viewModelFactory).get(BankSearchViewModel::class.java)

        with(viewModel) {
            // Each bank result is handled inside map for its side effect of refilling and
            // refiltering allBanks, and the subscription is what makes map run.
            manager.banksRelay.hide()
                .map(BanksLoadedHandler(this))
                .subscribeBy()
                .addTo(compositeDisposable)
            searchQuery.addOnPropertyChangedCallback(
                ValidationPropertyListener(
                    searchQuery,
                    this
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onViewCreated, which reads binding.recyclerView.
        binding = AddressListBinding.inflate(inflater, container, false)
        binding.addressList = viewModel
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return binding.root
    }

    override fun canGoBack(): Boolean = true

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add its
        // subscriptions again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up closes the whole host activity with RESULT_CANCELED rather than popping a
            // fragment.
            android.R.id.home -> {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView
        val adapter = GroupAdapter<GroupieViewHolder>()
        bankSectionState.adapter = adapter
        bankSectionState.recyclerView = recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val section = Section()
        bankSectionState.bankListSection = section
        section.setHideWhenEmpty(true)
        // The adapter holds only the single bank section, which hides itself while it has no
        // items.
        bankSectionState.adapter.clear()
        bankSectionState.adapter.addAll(listOf(bankSectionState.bankListSection))

        viewModel.filteredBanks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                bankSectionState.apply {
                    // update bank list
                    Logger2.debug("banks : $it ")

                    // When nothing matches, the list shows a no-hit cell followed by the shadow
                    // cell.
                    if (it.isEmpty()) {
                        items.clear()
                        items.add(BankSelectionNoHitCellItem())
                        items.add(BankSelectionShadowCellItem())
                        bankSectionState.bankListSection.update(items, true)
                    } else {
                        // Mega banks come first, then local banks, and the third
                        // BankSelectionCellItem argument is false only for the last bank cell
                        // overall. Example: two mega banks and one local bank give the flags true,
                        // true, false and the items mega, mega, separator, local, shadow.
                        val (megaBanks, localBanks) = it.partition { bankInfo -> bankInfo.isMegaBank }
                        val sortedMegaBanks = megaBanks.sortedWith(BankItemComparator())
                            .mapIndexed { index: Int, bankInfo: BankInfo ->
                                BankSelectionCellItem(bankInfo, viewModel, (localBanks.isNotEmpty() || index != megaBanks.lastIndex))
                            }
                        val sortedLocalBanks = localBanks.mapIndexed { index: Int, bankInfo: BankInfo ->
                            BankSelectionCellItem(bankInfo, viewModel, (index != localBanks.lastIndex))
                        }
                        items.clear()
                        items.addAll(sortedMegaBanks)

                        // A separator goes in only when both groups have banks.
                        if (sortedMegaBanks.isNotEmpty() && sortedLocalBanks.isNotEmpty()) {
                            items.add(BankSelectionSeparatorCellItem())
                        }
                        items.addAll(sortedLocalBanks)

                        // As in the no-hit branch, the list ends with the shadow cell.
                        items.add(BankSelectionShadowCellItem())
                        bankSectionState.bankListSection.update(items, true)
                    }
                }
            }).addTo(disposables)

        viewModel.branchSelection
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                StringUtils.hideKeyboard(requireActivity())
            }).addTo(disposables)
        // Selections pass through throttleClicks before any fragment transaction is made.
        viewModel.bankSelection
            .throttleClicks(resources)
            .subscribeBy(onNext = { bank ->
                // push the agreement screen into the host activity's container
                val host = requireActivity() as? FragmentHostActivity
                if (host != null) {
                    // The host's getCount value serves as the id of the container that the
                    // agreement fragment replaces.
                    val containerId = host.getCount()
                    val fragment = BankAgreementFragment()
                    fragment.arguments = Bundle(3).apply {
                        putString("bankCode", bank.bankCode)
                        putString("bankName", bank.bankName)
                        putString("termsUrl", bank.termsUrl)
                    }
                    // addToBackStack lets Back return to this bank list.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(containerId, fragment, null)
                        .addToBackStack(null)
                        .commit()
                }
            }).addTo(disposables)
        // Errors from the view model are shown against this layout's root view.
        viewModel.errorStream()
            .subscribeBy(onNext = {
                showError(it, binding.root)
            }).addTo(disposables)

        // Loading starts only after every stream above has been subscribed.
        viewModel.loadBanks()
    }
}
