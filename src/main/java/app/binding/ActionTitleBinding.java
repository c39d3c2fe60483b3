/*
 * Abstract data-binding base that holds one title TextView and two bindable variables, a
 * size-guide view model and a colour chip, whose setters subclasses must implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.color.OnboardingGender;
import app.model.size.OnboardingViewModel;

public abstract class ActionTitleBinding extends ViewDataBinding {
  public OnboardingViewModel sizeGuide;
  public OnboardingGender colorChip;
  public final TextView titleView;

  public ActionTitleBinding(Object bindingComponent, View root,  TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }

  public abstract void setColorChip(OnboardingGender ColorChip);

  public abstract void setSizeGuide(OnboardingViewModel SizeGuide);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This base reports every variable id as unhandled.
        return false;
    }
}
