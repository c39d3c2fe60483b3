/*
 * Abstract base with a nullable Boolean flag. setVariable accepts no id, so the flag is set only
 * through the subclass's setFlag, and no observable slots are reserved.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the cell_account_menu_section_header binding: a spacer whose visibility follows a flag.
 */
public abstract class DividerBaseBinding extends ViewDataBinding {
    public Boolean flag;

    public DividerBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setFlag(Boolean flag);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
