/*
 * Declares the views and bound variables of an account setting row: a title, subtitle, badge,
 * divider and root, plus the AccountSetting item, the SettingsViewModel and two Boolean flags.
 * Subclasses store each value through the abstract setters, while this class only keeps the fields
 * and rejects generic setVariable calls.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.settings.AccountSetting;
import account.settings.SettingsViewModel;

public abstract class ToggleBinding extends ViewDataBinding {

   public final View badge;
   public final View divider;
   public final ConstraintLayout root;
   public final TextView subtitleView;
   public final TextView titleView;
   public Boolean enabledFlag;
   public SettingsViewModel viewModel;
   public Boolean selectedFlag;
   public AccountSetting item;


   public ToggleBinding(Object component, View view, View divider, TextView titleView, TextView subtitleView, ConstraintLayout root, View badge) {
      // One observable local field is reserved for change tracking.
      super(component, view, 1);
      this.divider = divider;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.root = root;
      this.badge = badge;
   }

   public abstract void setItem(AccountSetting item);

   public abstract void setEnabled(Boolean enabled);

   public abstract void setSelected(Boolean selected);

   public abstract void setViewModel(SettingsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
