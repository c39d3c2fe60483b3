/*
 * Abstract base that holds the ticker's arrow image and the membership view model, which a
 * subclass binds through setItem; setVariable turns down every id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.home2.MembershipViewModel;

/**
 * Base of the view_member_ticker_information_bar binding: the ticker's arrow image, bound to the
 * membership view model.
 */
public abstract class ListIncludeBinding extends ViewDataBinding {
    public final ImageView image;
    public MembershipViewModel item;

    public ListIncludeBinding(Object bindingComponent, View root, ImageView image) {
        // Two observable slots are reserved for the subclass to watch.
        super(bindingComponent, root, 2);
        this.image = image;
    }

    public abstract void setItem(MembershipViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
