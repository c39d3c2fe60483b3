package app.settings2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.HomeBindingBase as SettingsMenuItemBinding
import app.listitem.ListItem
import app.model.home.RegionSwitcherViewModel
import app.model.home.SettingsMenuItem
import com.dorritor.ja.catalogue.R

/**
 * One row of the settings menu; the divider and the value text depend on the entry.
 */
class AppSettingMenuItem(private val viewModel: RegionSwitcherViewModel?,
                         private val item: SettingsMenuItem,
                         private val country: String?) : ListItem() {

    override fun getLayoutId(): Int {
        return R.layout.cell_app_setting_menu_item
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as SettingsMenuItemBinding
        // Both flags are set (A: not last, shows the divider; B: last, shows the spacer) so the
        // layout binds either one without negation.
        val last = item.isLast
        viewBinding.setState(viewModel)
        viewBinding.setListener(item)
        viewBinding.setFlagA(!last)
        viewBinding.setFlagB(last)
        // Only the country switcher shows a value; other rows hide the value view, since the text
        // is left unset for them.
        if (item == SettingsMenuItem.COUNTRY_SWITCHER) {
            viewBinding.setText(country)
        } else {
            viewBinding.subtitleView.visibility = View.GONE
        }
    }
}
