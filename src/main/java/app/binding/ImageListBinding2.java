/*
 * Abstract base holding a title, an icon and a recycler list, plus a ListItem field. Subclasses
 * supply setItem and setState, which take a ListItem and a FavoriteViewModel. setVariable here
 * accepts no variable id and returns false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoriteViewModel;
import app.favorites.ListItem;

public abstract class ImageListBinding2 extends ViewDataBinding {

    public final ImageView iconImage;
    public ListItem listItem;
    public final RecyclerView recyclerList;
    public final TextView titleText;

    public ImageListBinding2(Object bindingComponent, View root, TextView titleText, ImageView iconImage, RecyclerView recyclerList) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
    }

    public abstract void setItem(ListItem item);

    public abstract void setState(FavoriteViewModel state);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
