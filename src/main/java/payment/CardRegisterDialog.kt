/*
 * Shows card options as a bottom sheet backed by the host fragment's CardListViewModel.
 * onCreateView fetches that view model with the injected factory and inflates the recycler layout.
 * It then gives the view model to the list's adapter, so the factory must be injected before the
 * view is created.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerBinding
import network.HashUtils
import app.injection.Injectable
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R

class CardRegisterDialog : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var parentViewModel: CardListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireParentFragment throws unless this sheet was added through a fragment's child
        // fragment manager.
        parentViewModel = HashUtils.provideViewModel(
            requireParentFragment(),
            viewModelFactory,
            CardListViewModel::class.java
        )
        // inflates R.layout.lib_payment_dialog_card_register
        val binding: RecyclerBinding =
            RecyclerBinding.inflate(LayoutInflater.from(context), container, false)

        binding.list.run {
            adapter = CardOptionAdapter(null, parentViewModel)
            // A span count of 1 puts the options in a single column.
            layoutManager = GridLayoutManager(context, 1)
        }

        return binding.root
    }

}
