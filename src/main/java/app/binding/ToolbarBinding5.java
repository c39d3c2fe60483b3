/*
 * Declares the abstract binding for a layout with a Toolbar and an included
 * CheckableButtonBinding, tied to a StartupViewModel that concrete subclasses accept through
 * setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.startup.StartupViewModel;

public abstract class ToolbarBinding5 extends ViewDataBinding {
   public static final int VIEW_COUNT;
   public StartupViewModel viewModel;
   public final Toolbar toolbar;
   public final CheckableButtonBinding toolbarInclude;

   static {
      VIEW_COUNT = 0;
   }

   public ToolbarBinding5(Object component, View view, Toolbar toolbar, CheckableButtonBinding toolbarInclude) {
      // The 2 is the number of observable fields a subclass can register.
      super(component, view, 2);
      this.toolbar = toolbar;
      this.toolbarInclude = toolbarInclude;
   }

   public abstract void setViewModel(StartupViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable by id at this level, so the view model has to go through
        // setViewModel.
        return false;
    }

    public static ToolbarBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for fragment_withdrawal_from_app_membership,
        // cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawal_from_app_membership, root, attachToRoot);
    }
}
