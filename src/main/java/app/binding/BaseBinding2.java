package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base with no exposed views or variables.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
   public BaseBinding2(View view, Object component) {
      super(component, view, 0);
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
