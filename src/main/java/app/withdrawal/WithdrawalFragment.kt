/*
 * Lets the user withdraw from app membership by connecting a StartupViewModel's streams to
 * navigation and an error dialog. onCreate builds the view model from the injected factory and
 * subscribes to three of its streams, each handled on the main thread. onCreateView then binds
 * that view model and turns the toolbar into the action bar with an up arrow. The up arrow goes
 * back, and onDestroy clears the subscriptions made in onCreate.
 */
package app.withdrawal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import disposables.DisposableBag
import io.reactivex.rxkotlin.addTo
import app.injection.Injectable
import app.injection.Trackable
import app.navigation.Navigator
import app.settings.autoClearedValue
import app.startup.StartupViewModel
import app.ui.common.ErrorDialogFragment
import com.dorritor.ja.catalogue.R
import app.binding.ToolbarBinding5 as FragmentWithdrawalFromAppMembershipBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Handles user withdrawal from the application.
 */
class WithdrawalFragment : Fragment(), Injectable, Trackable {

    /**
     * onCreate reads this to build the view model, so it must be assigned before then; reading an
     * unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: StartupViewModel
    /**
     * The subscriptions in onCreate call this, so it must be set before any of those streams
     * emits.
     */
    lateinit var navigator: Navigator
    private var binding: FragmentWithdrawalFromAppMembershipBinding by autoClearedValue()
    /**
     * Collects the three subscriptions made in onCreate so that onDestroy can clear them together.
     */
    private val disposables = DisposableBag()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Opts the fragment into options menu callbacks, which onOptionsItemSelected needs to
        // receive the up arrow.
        setHasOptionsMenu(true)
        E2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(StartupViewModel::class.java)

        // The emitted value is ignored, and every request opens the terms-of-use URL with its
        // title text.
        viewModel.navigateRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openUrl(
                    navigator.featureFlags.termsOfUseUrl(),
                    navigator.context.getString(R.string.text_app_terms_of_use)
                )
            }).addTo(disposables)

        // Opens the withdrawn screen first, then finishes the host activity so back navigation
        // cannot return to this flow.
        viewModel.reloadRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openWithdrawn()
                requireActivity().finish()
            }).addTo(disposables)

        // Any state emission, whatever its value, shows the same two fixed error strings with no
        // action.
        viewModel.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                ErrorDialogFragment.ErrorDialogFactory
                    .newInstance(
                        ErrorDialogFragment.ErrorDialogFactory.ErrorAction.NONE,
                        getString(R.string.text_withdraw_from_app_membership_error01),
                        getString(R.string.text_withdraw_from_app_membership_error02)
                    ).show(parentFragmentManager, "")
            }).addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentWithdrawalFromAppMembershipBinding.inflate(inflater, container, false)
        // Uses the viewModel assigned in onCreate, which the fragment lifecycle always runs before
        // onCreateView.
        binding.setViewModel(viewModel)

        val appCompatActivity = requireAppCompatActivity()
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the up arrow as consumed, while false lets other handlers see any
        // other item.
        return when (item.itemId) {
            android.R.id.home -> {
                requireAppCompatActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun isTrackingEnabled(): Boolean = true

    override fun pauseTracking() {}
    override fun resumeTracking() {}

    companion object {
    }
}
