/*
 * Base for an option row binding. It declares icon, label text and enabled variables with abstract
 * setters and keeps the icon and label views. Because setVariable accepts no ids, the typed
 * setters are the only way to set the variables. The static inflate builds the card-option layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    /**
     * These stay false, null and null until the subclass setters assign them.
     */
    public boolean enabled;
    public String text;
    public Drawable icon;

    public final ImageView iconView;
    public final TextView labelView;
    public OptionBinding(View view, ImageView iconView, TextView labelView, Object n) {
        super(n, view, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setEnabled(boolean value);

    public abstract void setText(String value);

    public abstract void setIcon(Drawable value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static OptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_cell_card_option, root, attachToRoot);
    }
}
