/*
 * Abstract binding base that exposes one FlexboxLayout and declares no observed fields or
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding2 extends ViewDataBinding {
    public final FlexboxLayout flexLayout;

    public FlexboxBinding2(Object _bindingComponent, View _root, FlexboxLayout flexLayout) {
        super(_bindingComponent, _root, 0);
        this.flexLayout = flexLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
