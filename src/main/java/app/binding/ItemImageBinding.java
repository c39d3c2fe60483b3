/*
 * An abstract binding for an image item with an icon, a badge, a thumbnail and a label. It keeps a
 * view model and a banner model that subclasses set and the getters return.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.productlist.QuaroVexBannerData;
import app.quarovex.QuaroVexViewModel;

public abstract class ItemImageBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public final ImageView icon;

    public final ImageView badge;

    public final ImageView thumbnail;

    public final TextView label;

    public QuaroVexViewModel mItem;

    public QuaroVexBannerData mModel;

    public ItemImageBinding(
            Object bindingComponent,
            View root,
            ImageView icon,
            ImageView badge,
            ImageView thumbnail,
            TextView label) {
        // One local field slot is reserved for an observable that a subclass may register.
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.label = label;
    }

    public abstract void setItem(QuaroVexViewModel item);

    public QuaroVexViewModel getItem() {
        return mItem;
    }

    public abstract void setModel(QuaroVexBannerData model);

    public QuaroVexBannerData getModel() {
        return mModel;
    }

    /**
     * False means no variable is accepted through the generic setter, so values must go through
     * setItem and setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
