/*
 * Shows the card deactivation screen and reacts to the withdrawal events published by the
 * activity-scoped PaymentViewModel. onAttach gets the view model, onCreate subscribes once to its
 * error stream and four event subjects on the main thread, onCreateView inflates the layout and
 * installs the toolbar, and onDestroy disposes every subscription together. Card events reset the
 * activity's pager and then go back, confirm events finish the activity, and complete and cancel
 * events open the confirmation and error dialogs.
 */
package payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.di.BackHandler
import app.di.ScreenHost
import app.databinding.ToolbarBaseBinding
import io.reactivex.rxkotlin.addTo
import app.ui.listeners.TapListener
import errors.showError
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class CardDeactivateFragment : Fragment(), ScreenHost, BackHandler {

    companion object {
        /**
         * Page the activity's view pager is reset to when a card event arrives.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Used in onAttach, so it must be set before the fragment attaches.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ToolbarBaseBinding
    /**
     * Holds every subscription made in onCreate. Once disposed, it also disposes anything added to
     * it later.
     */
    private val viewModelScope = CompositeDisposable()
    private lateinit var viewModel: PaymentViewModel

    /**
     * Always reports true, whatever the screen's state.
     */
    override fun onBackPressed2(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is fetched in onAttach because onCreate subscribes to its streams and
        // must find it already set. It is the activity's, which the withdrawal dialogs report to.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Errors are shown against the root of the binding that onCreateView assigns.
        viewModel.errorStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { showError(it, binding.root) })
            .addTo(viewModelScope)

        // Reset the pager to its first page, then navigate back.
        viewModel.cardEvents
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs for every card event right away, before the 500 ms debounce below. Back
                // navigation fires only after 500 ms with no further event, so a burst of three
                // events resets the page three times but goes back once. debounce emits on
                // RxJava's computation scheduler, which is why a second observeOn returns to the
                // main thread before onBackPressed.
                requireActivity().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(DEFAULT_INDEX)
            }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { requireActivity().onBackPressed() })
            .addTo(viewModelScope)

        // ZeroArgSignalEmitter feeds this subject. The toast is built from the application context
        // via requireContext before the activity is finished.
        viewModel.confirmEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Toast.makeText(requireContext(), R.string.text_uqpay_withdrawal_complete, Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
            .addTo(viewModelScope)

        // The dialog is shown with no tag, so repeated events stack separate dialog instances.
        viewModel.completeEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { WithdrawalConfirmationDialog().show(childFragmentManager, null) }
            .addTo(viewModelScope)

        // ErrorSignalHandler feeds this subject when a withdrawal step fails, whatever the error.
        viewModel.cancelEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { WithdrawAppErrorDialog().show(childFragmentManager, null) }
            .addTo(viewModelScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Bundle?
    ): View {
        // Assigned on each view creation; the error subscription from onCreate reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_card_deactivate, container, false)
        binding.viewModel = viewModel

        // Set up the toolbar with back button.
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener(TapListener(this, 3))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The streams subscribed in onCreate stay live across view recreation; they are disposed
        // in onDestroy, matching the onCreate that subscribed them.
    }

    /**
     * Disposing before super stops event handlers from touching the activity while the fragment is
     * being destroyed.
     */
    override fun onDestroy() {
        viewModelScope.dispose()
        super.onDestroy()
    }
}
