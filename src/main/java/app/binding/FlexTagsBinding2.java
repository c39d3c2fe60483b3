/*
 * Holds a single FlexboxLayout for its layout; it has no bound variables, and setVariable returns
 * false for any id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding2 extends ViewDataBinding {

    public final FlexboxLayout flexLayout;

    public FlexTagsBinding2(Object component, View root,
        FlexboxLayout flexLayout) {
        super(component, root, 0);
        this.flexLayout = flexLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
