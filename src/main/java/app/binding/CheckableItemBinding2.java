/*
 * Declares the abstract binding for a layout with an overlay view and an AppCompatCheckBox, tied
 * to a GlobalNavViewModel that concrete subclasses accept through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
   public static final int VIEW_COUNT;
   public GlobalNavViewModel viewModel;
   public final View overlayView;
   public final AppCompatCheckBox checkBox;

   static {
      VIEW_COUNT = 0;
   }

   public CheckableItemBinding2(Object component, View view, View overlayView, AppCompatCheckBox checkBox) {
      // The 2 is the number of observable fields a subclass can register.
      super(component, view, 2);
      this.overlayView = overlayView;
      this.checkBox = checkBox;
   }

   public abstract void setViewModel(GlobalNavViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable by id at this level, so the view model has to be passed through
        // setViewModel.
        return false;
    }

    public static CheckableItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for layout_notification_with_badge, cast to
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_notification_with_badge, root, attachToRoot);
    }
}
