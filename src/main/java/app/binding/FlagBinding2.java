/*
 * Abstract binding for the vertical pager indicator item layout, holding a Boolean flag that
 * subclasses bind through setFlag, plus a factory that inflates that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding2 extends ViewDataBinding {
    public static final int defaultKey = 0;
    public Boolean flag;

    public abstract void setFlag(Boolean bool);

    public FlagBinding2(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * The binding DataBindingUtil returns is typed as FlagBinding2 by inference from the return
     * type.
     */
    public static FlagBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vertical_pager_indicator_item, root, attachToRoot);
    }
}
