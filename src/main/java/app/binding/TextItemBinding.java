/*
 * Abstract binding for one title TextView fed by a MembershipViewModel; subclasses implement
 * setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home2.MembershipViewModel;

public abstract class TextItemBinding extends ViewDataBinding {
    public MembershipViewModel mItem;
    public final TextView mTitle;

    public TextItemBinding(View _root, TextView title, Object _bindingComponent) {
        // Reserves 2 observable slots in ViewDataBinding.
        super(_bindingComponent, _root, 2);
        this.mTitle = title;
    }

    public abstract void setItem(MembershipViewModel item);

    public MembershipViewModel getItem() {
        return mItem;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
