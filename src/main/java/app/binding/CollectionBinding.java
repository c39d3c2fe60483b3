/*
 * Places a header and two three-column item layouts as included bindings inside a LinearLayout and
 * fans five variables out to them. Setters set bits 8 (view model), 16 (sort option), 32 (item),
 * 64 (show favorites) and 128 (show selected), and 256 marks the first pass. executeBindings
 * forwards only the changed values to the children and then runs the children's own passes in the
 * same call. Invalidation and the pending check are passed through to all three children, so the
 * composite behaves as one binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class CollectionBinding extends ProductListBinding2 {

    /**
     * Sized for the four bound views: the container and the three includes.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public long dirtyFlags = -1;

    static {
        String[] layoutNames = {"cell_new_home_image_plus_text_collection_header", "cell_new_home_image_plus_text_3_column_small_item", "cell_new_home_image_plus_text_3_column_item"};
        // The three includes sit inside the view at index 0 and take binding indices 1, 2 and 3,
        // in the same order as the names and layout resources.
        includedLayouts.setIncludes(0, layoutNames, new int[]{1, 2, 3}, new int[]{R.layout.cell_new_home_image_plus_text_collection_header, R.layout.cell_new_home_image_plus_text_3_column_small_item, R.layout.cell_new_home_image_plus_text_3_column_item});
    }

    public CollectionBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, null));
    }

    private CollectionBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 0 is the LinearLayout container, and indices 1 to 3 are the included bindings laid
        // out in the static block.
        super(bindingComponent, view, (HomeItemBinding) bindings[1], (LinearLayout) bindings[0], (ProductDetailBinding7) bindings[3], (HomeDetailBinding) bindings[2]);
        // Each included binding is linked back to this binding as its container.
        ViewDataBinding headerBinding = this.header;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.container.setTag((Object) null);
        ViewDataBinding thumbnailBinding = this.thumbnail;
        if (thumbnailBinding != null) {
            setContainedBinding(thumbnailBinding);
        }
        ViewDataBinding footerBinding = this.footer;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. Any child with pending work also makes the composite
        // pending.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask read by executeBindings (264, 272, 288, 320, 384), so the first
            // pass forwards every variable.
            this.dirtyFlags = 256;
        }
        // Children are invalidated too, so their first pass also runs when executeBindingsOn
        // reaches them.
        this.header.invalidateAll();
        this.footer.invalidateAll();
        this.thumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // Slots 0 to 2 set bits 1, 2 and 4. These bits are in no mask read by executeBindings.
        // Setting them only makes the binding pending and triggers a pass, and that pass ends by
        // executing the children.
        switch (fieldId) {
            case 0: {
                HomeItemBinding headerBinding = (HomeItemBinding) obj;
                if (localFieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                HomeDetailBinding footerBinding = (HomeDetailBinding) obj;
                if (localFieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                ProductDetailBinding7 thumbnailBinding = (ProductDetailBinding7) obj;
                if (localFieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setItem(NavigationData item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setSortOption(NewImagePlusTextData sortOption) {
        this.sortOption = sortOption;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setShowFavorites(Boolean showFavorites) {
        this.showFavorites = showFavorites;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public final void setShowSelected(Boolean showSelected) {
        this.showSelected = showSelected;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel2 = this.viewModel;
        NewImagePlusTextData sortOption2 = this.sortOption;
        NavigationData item2 = this.item;
        Boolean showFavorites2 = this.showFavorites;
        Boolean showSelected2 = this.showSelected;
        // Each mask is the variable's own bit plus the first-pass bit; for example, 264 is 8 |
        // 256.
        long viewModelFlags = 264 & dirtyFlags2;
        long sortOptionFlags = 272 & dirtyFlags2;
        boolean isFirstItem;
        // isFirstItem stays false when the sort option is null. It is used only under the same
        // mask, for both children's setLoading.
        if (sortOptionFlags != 0 && sortOption2 != null) {
            isFirstItem = sortOption2.isFirstItem();
        } else {
            isFirstItem = false;
        }
        long itemFlags = 288 & dirtyFlags2;
        long showFavoritesFlags = 320 & dirtyFlags2;
        long showSelectedFlags = 384 & dirtyFlags2;
        // One view model goes to all three children.
        if (viewModelFlags != 0) {
            this.header.setViewModel(viewModel2);
            this.thumbnail.setViewModel(viewModel2);
            this.footer.setViewModel(viewModel2);
        }
        if (sortOptionFlags != 0) {
            this.header.setCategory(sortOption2);
            this.thumbnail.setLoading(isFirstItem);
            this.thumbnail.setItem(sortOption2);
            this.footer.setLoading(isFirstItem);
            this.footer.setPrice(sortOption2);
        }
        if (itemFlags != 0) {
            this.header.setItem(item2);
            this.thumbnail.setInfo(item2);
            this.footer.setItem(item2);
        }
        // Show selected reaches only the header, while show favorites goes to the other two
        // children.
        if (showSelectedFlags != 0) {
            this.header.setSelected(showSelected2);
        }
        if (showFavoritesFlags != 0) {
            this.thumbnail.setSelected(showFavorites2);
            this.footer.setFavorite(showFavorites2);
        }
        // executeBindingsOn runs each child's pending bindings within this pass, so the children
        // show the values forwarded just above.
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.thumbnail);
    }

}
