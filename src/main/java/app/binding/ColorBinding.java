/*
 * Abstract binding base for a layout with one TextView; it holds a CategoryMenu.ParentItem and a
 * selected flag, which subclasses set through the typed setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu.CategoryMenu;

public abstract class ColorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final TextView textView;

    public CategoryMenu.ParentItem colorItem;
    public Boolean selected;

    public ColorBinding(Object obj, View view, TextView textView2) {
        // Passes zero local observable slots.
        super(obj, view, 0);
        this.textView = textView2;
    }

    public abstract void setColorItem(CategoryMenu.ParentItem parentItem);
    public abstract void setSelected(Boolean bool);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so values reach this binding only through the typed
        // setters.
        return false;
    }

    /**
     * DataBindingUtil.bind returns the binding already attached to this layout root, or creates
     * one if none exists.
     */
    public static ColorBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
