/*
 * Abstract base binding for a card with an image, a title and a CardView. It holds count,
 * selection, membership-item and position variables, which subclasses apply through the abstract
 * setters. The getters only return the stored m-fields. setVariable always returns false, so
 * values can be set only through the typed setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.home2.MembershipViewModel;

public abstract class CardBinding2 extends ViewDataBinding {
    public final CardView card;
    public Integer mCount;
    public Boolean mSelected;
    public MembershipViewModel mItem;
    public Integer mPosition;
    public CardBinding2(Object _bindingComponent, View _root, ImageView button7, TextView button8, CardView card1) {
        // The last argument reserves one local observable slot for subclasses to register into.
        super(_bindingComponent, _root, 1);
        this.imageView = button7;
        this.titleView = button8;
        this.card = card1;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setItem(MembershipViewModel item);

    public MembershipViewModel getItem() {
        return mItem;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    public final ImageView imageView;
    public final TextView titleView;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
