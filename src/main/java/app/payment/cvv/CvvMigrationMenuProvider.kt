/*
 * Inflates the CVV migration menu and runs the supplied callback when any of its items is
 * selected.
 */
package app.payment.cvv

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import com.dorritor.ja.catalogue.R

internal class CvvMigrationMenuProvider(
    private val action: () -> Unit
) : MenuProvider {
    /**
     * Ignores which item was chosen and always returns true, so every selection counts as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        action()
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.lib_payment_cvv_migration, menu)
    }
}
