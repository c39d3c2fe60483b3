/*
 * Abstract holder for an item layout of up to three views, with no observable local fields.
 * setVariable rejects every variable id.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final View titleView;

    public final View detailView;

    public View iconView;

    public ItemBindingBase(Object localComponent, View root, View title, View detail,
                    View icon) {
        super(localComponent, root, 0);
        this.titleView = title;
        this.detailView = detail;
        this.iconView = icon;
    }

    /**
     * In this form the check box is stored as detailView and the text view as titleView, and
     * iconView stays null.
     */
    public ItemBindingBase(Object localComponent, View root, AppCompatCheckBox title,
                    TextView detail) {
        super(localComponent, root, 0);
        this.detailView = title;
        this.titleView = detail;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
