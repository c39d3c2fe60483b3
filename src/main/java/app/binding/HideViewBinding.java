/*
 * Abstract binding for a layout with a frame, a HideViewLayout, a nested CheckBoxRowBinding as the
 * bottom view and a CoordinatorLayout for the bottom listing. It is driven by a GlobalNavViewModel
 * that subclasses set through setViewModel, and setVariable accepts no ids.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.quamenix.design.widget.HideViewLayout;

import home.GlobalNavViewModel;

public abstract class HideViewBinding extends ViewDataBinding {
   public final CoordinatorLayout bottomListing;
   public final CheckBoxRowBinding bottomView;
   public final FrameLayout frame;
   public final HideViewLayout hideView;
   public GlobalNavViewModel viewModel;

   public HideViewBinding(Object component, View view, FrameLayout frame, HideViewLayout hideView, CheckBoxRowBinding bottomView, CoordinatorLayout bottomListing) {
      // The 1 is the number of observable slots a subclass may register.
      super(component, view, 1);
      this.frame = frame;
      this.hideView = hideView;
      this.bottomView = bottomView;
      this.bottomListing = bottomListing;
   }

   public abstract void setViewModel(GlobalNavViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
