/*
 * A callback that refreshes the card list screen from a list of migration accounts. It reads the
 * fragment's shared PaymentDependencies and clears the sections stored in its installations,
 * appInfo and configClient slots, refilling the last of these. With no accounts it falls back to
 * resetCardList. Otherwise it rebuilds itemList as migration rows and pushes them into
 * migrationCardListSection. It ends by calling notifyDataSetChanged on the adapter held in the
 * listeners slot.
 */
package payment

import app.payment2.ContentFragment
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Section
import migration.MigrationAccount
import com.xwray.groupie.Group

class AccountListUpdater(val fragment: CardListFragment) : (List<MigrationAccount>) -> Unit {

    override fun invoke(accounts: List<MigrationAccount>) {
        // Each slot is cast where it is used, so a null slot throws
        // UninitializedPropertyAccessException naming the property.
        val sections = fragment.sections
        val errorSection = sections.installations as Section?
            ?: throw UninitializedPropertyAccessException("lateinit property errorSection has not been initialized")
        errorSection.clear()
        val placeholderSection = sections.appInfo as Section?
            ?: throw UninitializedPropertyAccessException("lateinit property placeholderSection has not been initialized")
        placeholderSection.clear()
        val alertSection = sections.configClient as Section?
            ?: throw UninitializedPropertyAccessException("lateinit property alertSection has not been initialized")
        alertSection.clear()
        // The section is cleared and then given a single usage-limit cell on every call.
        alertSection.add(
            PaymentCellItem(
                sections.viewModel as CardListViewModel?
                    ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized"),
                2
            )
        )
        ContentFragment.logger.d("accounts : $accounts ")
        // An empty list shows the registration options in cardListSection instead, and
        // migrationCardListSection is left untouched in that case.
        if (accounts.isEmpty()) {
            sections.resetCardList()
        } else {
            (sections.itemList as MutableList<Any>).clear()
            (sections.itemList as MutableList<Any>).add(
                PaymentCellItem(
                    sections.viewModel as CardListViewModel?
                        ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized"),
                    4
                )
            )
            (sections.itemList as MutableList<Any>).addAll(accounts.map { account ->
                ContentFragment.logger.d("itemList.addAll($account)")
                MigrationCardItem(
                    account,
                    sections.viewModel as CardListViewModel?
                        ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized")
                )
            })
            (sections.itemList as MutableList<Any>).add(
                PaymentCellItem(
                    sections.viewModel as CardListViewModel?
                        ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized"),
                    3
                )
            )
            (sections.itemList as MutableList<Any>).add(SpacingCell(R.dimen.lib_payment_l_spacing, 0))
            (sections.itemList as MutableList<Any>).add(
                PaymentCellItem(
                    sections.viewModel as CardListViewModel?
                        ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized"),
                    0
                )
            )
            (sections.itemList as MutableList<Any>).add(SpacingCell(R.dimen.lib_payment_m_spacing, 0))
            val migrationCardListSection = sections.migrationCardListSection as Section?
                ?: throw UninitializedPropertyAccessException("lateinit property migrationCardListSection has not been initialized")
            migrationCardListSection.update(sections.itemList as List<Group>, true)
        }
        val adapter = sections.listeners as SectionAdapter<*>?
            ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
        // This runs on both paths, so the whole list redraws after every update.
        adapter.notifyDataSetChanged()
    }
}
