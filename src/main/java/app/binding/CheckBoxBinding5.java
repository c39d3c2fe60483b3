/*
 * Abstract data-binding holder that exposes one check box view. It has no observable local fields,
 * and setVariable rejects every variable id.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding5 extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;

  public CheckBoxBinding5(Object localComponent, View root, CheckBox checkBox) {
    super(localComponent, root, 0);
    this.checkBox = checkBox;
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
