package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Base binding for a layout that exposes one FlexboxLayout and observes no fields.
 */
public abstract class FlexboxBinding2 extends ViewDataBinding {
    public final FlexboxLayout flexLayout;

    public FlexboxBinding2(Object _bindingComponent, View _root, FlexboxLayout flexLayout) {
        super(0, _root, _bindingComponent);
        this.flexLayout = flexLayout;
    }
}
