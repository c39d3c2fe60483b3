/*
 * Abstract base for a favorite item layout. It holds the title, the container and the favorite
 * button, plus three bound variables that getters expose and that subclasses assign through the
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.favorites.FavoriteColorItem;
import app.favorites.FavoriteSizeAndPldItem;
import app.favorites.FavoriteViewModel;
import com.dorritor.ja.catalogue.view.widget.FavoriteButton;

public abstract class FavoriteItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final FavoriteButton favoriteButton;

    public final TextView title;

    protected FavoriteViewModel itemState;

    protected FavoriteSizeAndPldItem itemPresenter;

    protected FavoriteColorItem itemActions;

    public FavoriteItemBinding(Object component, View root,
        TextView title, ConstraintLayout container, FavoriteButton favoriteButton) {
        super(component, root, 0);
        this.title = title;
        this.container = container;
        this.favoriteButton = favoriteButton;
    }

    /**
     * The getters only return the protected fields as last stored; each is null until something
     * assigns it.
     */
    public FavoriteColorItem getActions() {
        return itemActions;
    }

    public FavoriteSizeAndPldItem getPresenter() {
        return itemPresenter;
    }

    public FavoriteViewModel getState() {
        return itemState;
    }

    public abstract void setActions(FavoriteColorItem actions);

    public abstract void setPresenter(FavoriteSizeAndPldItem presenter);

    public abstract void setState(FavoriteViewModel state);

    /**
     * Returns false for every id, so variables are not accepted by id here.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
