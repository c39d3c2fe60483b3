/*
 * Abstract binding base that observes no fields and accepts no layout variables, so setVariable
 * always returns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

  public BaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
