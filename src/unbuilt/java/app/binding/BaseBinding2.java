package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base with no exposed views or variables.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
   public BaseBinding2(View view, Object component) {
      super(0, view, component);
   }
}
