/*
 * Typed views over the untyped slots of one PaymentDependencies. Each property casts its slot on
 * every read, so a slot holding another type throws ClassCastException when it is read, not when
 * it is set.
 */
package payment

import androidx.recyclerview.widget.RecyclerView
import app.domain.PaymentMethod
import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * The card list's sections and rows, typed, over the slots of [PaymentDependencies] (mode 0) whose
 * list methods ([PaymentDependencies.updateSelectedAccount], [PaymentDependencies.resetCardList]) read them.
 */
class CardListSections(val slots: PaymentDependencies = PaymentDependencies(0)) {
    /**
     * lateinit: reading adapter or the three sections before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CardListAdapter
    var recyclerView: RecyclerView? = null
    lateinit var alertSection: Section
    lateinit var placeholderSection: Section
    lateinit var errorSection: Section

    /**
     * Reads and writes pass straight to the slot, so the slots' own methods see whatever is
     * assigned here.
     */
    var viewModel: CardListViewModel
        get() = slots.viewModel as CardListViewModel
        set(value) { slots.viewModel = value }

    var cardListSection: Section
        get() = slots.cardListSection as Section
        set(value) { slots.cardListSection = value }

    var migrationCardListSection: Section
        get() = slots.migrationCardListSection as Section
        set(value) { slots.migrationCardListSection = value }

    /** The card section's rows, rebuilt on each list result. */
    @Suppress("UNCHECKED_CAST")
    val itemList: MutableList<Group> get() = slots.itemList as MutableList<Group>

    /** No rows: what the loading and error states show in the card section. */
    val emptyItems: List<Group> get() = emptyList()

    /** Makes [account] the chosen one and moves it to the top row. */
    fun selectAccount(account: PaymentMethod) = slots.updateSelectedAccount(account)

    /** With no accounts the card section offers the ways to register one. */
    fun showNoAccounts() = slots.resetCardList()
}
