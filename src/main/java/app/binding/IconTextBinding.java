/*
 * Abstract data-binding base that holds an icon ImageView, a label TextView and a ChildItem
 * config, which subclasses bind through setConfig.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu.CategoryMenu.ChildItem;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView iconView;
    public final TextView labelText;
    public ChildItem config;

    public abstract void setConfig(ChildItem childItem);

    public IconTextBinding(View view, ImageView imageView, TextView textView, Object obj) {
        // The 0 passed to the parent registers no observed fields.
        super(obj, view, 0);
        this.labelText = textView;
        this.iconView = imageView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * DataBindingUtil.bind infers the result type from this return type, so the view's generated
     * binding must be a subclass of this class.
     */
    public static IconTextBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
