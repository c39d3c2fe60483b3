/*
 * Binds a favourite list row made of a title, a container and a favourite button. Three setters
 * supply a presenter, an actions item and a view model; each stores its value, sets a dirty bit
 * and requests a rebind. executeBindings builds the title text and favourite state from the
 * presenter and, on full invalidation, attaches two click adapters. Both clicks end in the view
 * model's onFavoriteClicked with the current actions and presenter.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.view.widget.FavoriteButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.favorites.FavoriteColorItem;
import app.favorites.FavoritePldItem;
import app.favorites.FavoriteSizeAndPldItem;
import app.favorites.FavoriteViewModel;
import app.catalogue.binding.ClickAdapter;
import tp.AppSettings;

public final class FavoriteItemBinding2 extends FavoriteItemBinding implements ClickAdapter.ClickListener {

    /**
     * Dirty bits: 0x1 presenter, 0x2 actions, 0x4 state, 0x8 full invalidation. The initial -1 is
     * replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * Source id 1, attached to the container.
     */
    public final ClickAdapter itemClick;

    /**
     * Source id 2, attached to the favourite button.
     */
    public final ClickAdapter member;


    public FavoriteItemBinding2(View root, DataBindingComponent bindingComponent) {
        // No included layouts and no extra id map: the three bound views fill slots 0 to 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FavoriteItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , ((TextView) bindings[1])
                , ((ConstraintLayout) bindings[0])
                , ((FavoriteButton) bindings[2]));
        title.setTag(null);
        container.setTag(null);
        favoriteButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapters are created here but attached to the views only in executeBindings.
        this.itemClick = new ClickAdapter(this, 1);
        this.member = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }

        super.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Both ids lead to the same call. Id 1 passes favoriteButton instead of the clicked
        // container, and id 2 passes the view it received. Nothing happens while state is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FavoriteSizeAndPldItem presenter = itemPresenter;
                FavoriteColorItem actions = itemActions;
                FavoriteViewModel state = itemState;
                if (state != null) {
                    state.onFavoriteClicked(view, actions, presenter);
                }
            }
        } else {
            FavoriteSizeAndPldItem presenter = itemPresenter;
            FavoriteColorItem actions = itemActions;
            FavoriteViewModel state = itemState;
            if (state != null) {
                state.onFavoriteClicked(favoriteButton, actions, presenter);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void setActions(FavoriteColorItem actions) {
        this.itemActions = actions;
        synchronized (this) {
            // Bit 0x2 is not in any mask executeBindings tests, so changing the actions alone
            // updates no view. The click handlers read itemActions directly at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setPresenter(FavoriteSizeAndPldItem presenter) {
        this.itemPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setState(FavoriteViewModel state) {
        this.itemState = state;
        synchronized (this) {
            // Like actions, bit 0x4 drives no view update. The state is only read when a click
            // arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteSizeAndPldItem itemPresenter = this.itemPresenter;
        // 0x9 means the presenter changed or everything was invalidated.
        long presenterFlags = 0x9L & dirtyFlags;
        boolean itemPresenterPldFlagValue = false;
        String itemPresenterNameAndPldName;
        // With a null presenter the title becomes null and the favourite flag false, and both are
        // still applied below.
        if (presenterFlags != 0L && itemPresenter != null) {
            Context context = getRoot().getContext();
            String itemPresenterName = itemPresenter.getName();
            FavoritePldItem itemPresenterPld = itemPresenter.getPld();
            if (itemPresenterPld != null) {
                String itemPresenterPldName = itemPresenterPld.getName();
                // Example: name "Shirt" with pld name "XL" gives "Shirt", a space, the
                // multiplication-sign string resource, a space and "XL". A null or empty pld name
                // gives just the name, and String.valueOf turns a null name into the text "null".
                if (itemPresenterPldName != null && itemPresenterPldName.length() != 0) {
                    // "name × pld name"
                    itemPresenterNameAndPldName = itemPresenterName + " " + context.getString(R.string.text_size_multiplication_sign) + " " + itemPresenterPld.getName();
                } else {
                    itemPresenterNameAndPldName = String.valueOf(itemPresenterName);
                }
            } else {
                itemPresenterNameAndPldName = String.valueOf(itemPresenterName);
            }
            // With a pld, the button shows the pld's favourite state, or false if getPld now
            // returns null. Without one it shows the presenter's own state.
            if (itemPresenter.getHasPld()) {
                FavoritePldItem selectedPld = itemPresenter.getPld();
                if (selectedPld != null) {
                    itemPresenterPldFlagValue = selectedPld.isFavorite();
                }
            } else {
                itemPresenterPldFlagValue = itemPresenter.isFavorite();
            }
        } else {
            itemPresenterNameAndPldName = null;
        }
        if (presenterFlags != 0) {
            TextViewBindingAdapter.setText(this.title, itemPresenterNameAndPldName);
            this.favoriteButton.setFavorite(itemPresenterPldFlagValue);
        }
        // Listeners are attached only on full invalidation, since the adapters never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.itemClick);
            AppSettings.setCheckableFavoriteButtonClickListener(this.favoriteButton, this.member);
        }
    }
}
