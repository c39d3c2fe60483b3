/*
 * Abstract data-binding base for a layout with a divider, spacer, title and subtitle; it declares
 * five bindable variables (a region-switcher state, a settings menu item listener, two nullable
 * Boolean flags and a text string) whose abstract setters subclasses implement, and keeps final
 * references to the four views passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.home.RegionSwitcherViewModel;
import app.model.home.SettingsMenuItem;

public abstract class HomeBindingBase extends ViewDataBinding {
  public RegionSwitcherViewModel state;
  public SettingsMenuItem listener;
  public Boolean flagA;
  public Boolean flagB;
  public String text;
  public final View divider;
  public final TextView titleView;
  public final View spacer;
  public final TextView subtitleView;

  public HomeBindingBase(Object bindingComponent, View root,  View divider,  TextView titleView,  View spacer,  TextView subtitleView) {
    // Passes zero as the count of observable local fields, so no field-change tracking is
    // registered by this base.
    super(bindingComponent, root, 0);
    this.divider = divider;
    this.titleView = titleView;
    this.spacer = spacer;
    this.subtitleView = subtitleView;
  }

  public abstract void setListener(SettingsMenuItem Listener);

  public abstract void setText(String Text);

  public abstract void setFlagA(Boolean FlagA);

  public abstract void setFlagB(Boolean FlagB);

  public abstract void setState(RegionSwitcherViewModel State);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
