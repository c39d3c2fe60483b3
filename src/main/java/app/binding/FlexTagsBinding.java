/*
 * Abstract base for a layout whose only bound view is a FlexboxLayout; it declares no variables
 * and rejects every variable id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding extends ViewDataBinding {

    public final FlexboxLayout flexLayout;

    public FlexTagsBinding(Object component, View root,
        FlexboxLayout flexLayout) {
        super(component, root, 0);
        this.flexLayout = flexLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
