/*
 * Shows a bottom sheet of card menu entries. onCreateView fetches the card list view model through
 * HashUtils with the hosting activity, then inflates the shared menu layout with a help title. It
 * hands that view model to a nested adapter that renders one option row per drawable in its list.
 * The adapter's icon and title lists are parallel, so each position reads both.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuListBaseBinding
import app.databinding.OptionBinding
import app.di.ScreenHost
import app.ui.listeners.TapListener
import network.HashUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R

class CardMenuBottomSheet : BottomSheetDialogFragment(), ScreenHost {
    /**
     * Must be assigned before onCreateView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var parentViewModel: CardListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        parentViewModel = HashUtils.getViewModel(requireActivity(), viewModelFactory, CardListViewModel::class.java)
        return MenuListBaseBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        ).run {
            title = resources.getString(R.string.text_help)

            menuList.run {
                adapter = CardMenuAdapter(
                    parentViewModel
                )
                // A span count of 1 lays the rows out as a single column.
                layoutManager = GridLayoutManager(context, 1)
            }
            root
        }
    }

    /**
     * Row count comes from images, so titles needs at least as many entries, or binding a row
     * throws IndexOutOfBoundsException; with one entry in each, the sheet shows exactly one row.
     */
    class CardMenuAdapter(val viewModel: CardListViewModel) : RecyclerView.Adapter<CardMenuAdapter.CardMenuViewHolder>() {
        val images: List<Int> = listOf(R.drawable.lib_payment_ic_store)
        val titles: List<Int> = listOf(R.string.lib_payment_card_menu_store_list)

        class CardMenuViewHolder(val binding: OptionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: CardMenuViewHolder, position: Int) {
            holder.binding.run {
                when (position) {
                    // Position 0 (the store list) tells the list screen's view model of the tap.
                    0 -> root.setOnClickListener(TapListener(this@CardMenuAdapter, 4))
                }
                val bindTitle = root.context.resources.getString(titles[position])
                // Passing null as the theme resolves the drawable without applying any theme
                // attributes.
                val bindIcon = root.context.resources.getDrawable(images[position], null)

                text = bindTitle
                icon = bindIcon
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardMenuViewHolder =
            OptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                CardMenuViewHolder(it)
            }
    }
}
