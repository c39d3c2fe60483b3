/*
 * Base binding for a wishlist menu layout holding one AppCompatCheckBox and a GlobalNavViewModel
 * variable. The setter is left to the subclass, and the getter returns the field, which is null
 * until assigned. One observable slot is reserved, and inflate builds the binding from
 * layout_wishlist_menu through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class FavoriteCheckBoxBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public GlobalNavViewModel mGlobalNavViewModel;
    public final AppCompatCheckBox checkBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public FavoriteCheckBoxBinding(Object _bindingComponent, View _root
        , AppCompatCheckBox checkBox
    ) {
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
    }
    public abstract void setGlobalNavViewModel(GlobalNavViewModel globalNavViewModel);

    public GlobalNavViewModel getGlobalNavViewModel() {
        return mGlobalNavViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static FavoriteCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_wishlist_menu, root, attachToRoot);
    }
}
