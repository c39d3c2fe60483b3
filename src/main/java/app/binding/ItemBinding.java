/*
 * Holds an icon and a second view for a navigation item, with two observable field slots, and
 * leaves setItem for subclasses; setVariable here rejects every id. rootView holds the third
 * constructor argument, not the binding root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class ItemBinding extends ViewDataBinding {
    public GlobalNavViewModel item;
    public final ImageView iconView;
    public final View rootView;

    public abstract void setItem(GlobalNavViewModel item);

    public ItemBinding(Object obj, View rootView, View view2, ImageView iconView) {
        super(obj, rootView, 2);
        this.rootView = view2;
        this.iconView = iconView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
