/*
 * Makes a plain list dialog of the given names; a tap sends the row's position, not its text, to
 * selectTab, so row 0 selects tab 0.
 */
package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

/** Builds the home screen's gender switch: choosing a gender selects its tab. */
class GenderSwitchDialogFactory {

    fun create(activity: Activity, viewModel: HomeViewModel, genders: List<String>): AlertDialog =
        AlertDialog.Builder(activity)
            .setItems(genders.toTypedArray()) { _, which -> viewModel.selectTab.onNext(which) }
            .create()
}
