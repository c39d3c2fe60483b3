/*
 * Binds one wishlist product to its cell: a color-chip image, a title line, two mutually exclusive
 * action images and an included loading-menu layout. Setters and observable changes OR bits into
 * dirtyFlags (1 and 2 for observed fields, 4 the item, 8 the view model, 32 a full pass) and
 * request a rebind. executeBindings clears the flags and derives 1024 or 2048 for
 * non-representative or representative items. It then updates only the affected views and finally
 * runs the included binding. A tap on rightImage runs onItemClick, which selects the item, sets
 * the list status and sends a removal report.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import analytics.CertonaReporter;
import app.catalogue.binding.ClickAdapter;
import app.wishlist.FavoriteProductItem;
import app.wishlist.WishlistViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class WishlistCellBinding extends ProductSummaryBinding implements ClickAdapter.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ClickAdapter clickCallback1;
    public final ClickAdapter clickCallback2;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts f_2Var = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = f_2Var;
        // The root at index 0 includes the loading action-menu layout, whose binding lands at
        // index 5 of seven mapped entries; itemRootView is found by id at index 6.
        f_2Var.setIncludes(0, new String[]{"cell_favorite_action_menu_loading"}, new int[]{5}, new int[]{R.layout.cell_favorite_action_menu_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.itemRootView, 6);
    }

    public WishlistCellBinding(View view, androidx.databinding.DataBindingComponent f_2Var) {
        this(f_2Var, view, ViewDataBinding.mapBindings(f_2Var, view, 7, sIncludes, sViewsWithIds));
    }

    private WishlistCellBinding(androidx.databinding.DataBindingComponent f_2Var, View view, Object[] bindings) {
        super(f_2Var, view, (ImageView) bindings[1], (ImageView) bindings[3], (ThreeImageBinding) bindings[5], (ImageView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        ViewDataBinding binding = this.infoLayout;
        if (binding != null) {
            // Attaching infoLayout as a contained binding makes its rebind requests go through
            // this binding.
            setContainedBinding(binding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.badgeImage.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback1 = new ClickAdapter(this, 2);
        this.clickCallback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it as part
        // of this binding's pass.
        if (this.infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // The included binding is invalidated too, so a full refresh also rebinds its views.
        this.infoLayout.invalidateAll();
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        // Only i == 1 is handled, the id clickCallback2 was built with; clickCallback1, built with
        // 2, matches no branch.
        if (i == 1) {
            WishlistViewModel wishlistViewModel = this.mSummaryModel;
            FavoriteProductItem favoriteProductItem = this.mDetailModel;
            // The view model must be set; the item's selected flag is raised before the status
            // change and before the removal report that carries its product id.
            if (wishlistViewModel != null) {
                favoriteProductItem.getSelectedState().set(true);
                wishlistViewModel.updateStatus(WishlistViewModel.WishlistStatus.EMPTY);
                CertonaReporter.CertonaReporterDefaults.sendRequest(wishlistViewModel.getCertonaDataCollectionManager(), "APPPRODUCT", "wishlistremove_op", favoriteProductItem.getCollectionProductIds().getProductId(), null, 8);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 1 is the wishlist-state ObservableBoolean registered in executeBindings and marks
        // bit 2; slot 0 marks bit 1. Only changes with field id 0 count.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            androidx.databinding.ObservableBoolean n_2Var = (androidx.databinding.ObservableBoolean) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i2 != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override // app.binding.ProductSummaryBinding
    public final void setDetailModel(FavoriteProductItem favoriteProductItem) {
        this.mDetailModel = favoriteProductItem;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // app.binding.ProductSummaryBinding
    public final void setSummaryModel(WishlistViewModel wishlistViewModel) {
        this.mSummaryModel = wishlistViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // app.binding.ProductSummaryBinding
    public final void applyStatus() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteProductItem favoriteProductItem = this.mDetailModel;
        boolean z;
        int i;
        String str;
        int i2;
        // Mask 38 means a full pass, a new item or a wishlist-state change; mask 36 limits the
        // color-chip and representative reads to a full pass or a new item.
        if ((j & 38) != 0) {
            long j2 = j & 36;
            if (j2 != 0) {
                if (favoriteProductItem != null) {
                    z = favoriteProductItem.isRepresentative();
                    str = favoriteProductItem.getColorChip();
                } else {
                    z = false;
                    str = null;
                }
                if (j2 != 0) {
                    if (z) {
                        // Bits 2048 and 1024 record whether the item is representative, so the
                        // later steps read only the fields its title needs.
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
            } else {
                z = false;
                str = null;
            }
            androidx.databinding.ObservableBoolean n_2Var;
            if (favoriteProductItem != null) {
                n_2Var = favoriteProductItem.getWishlistState();
            } else {
                n_2Var = null;
            }
            // Re-registering slot 1 on each pass follows the current item's state; a null item
            // passes null, which drops the old registration.
            updateRegistration(1, n_2Var);
            boolean z2;
            if (n_2Var != null) {
                z2 = n_2Var.get();
            } else {
                z2 = false;
            }
            if ((j & 38) != 0) {
                j |= z2 ? 128 : 64;
            }
            // Visibility uses 0 (VISIBLE) or 4 (INVISIBLE): a wishlisted item shows badgeImage and
            // hides rightImage, otherwise the reverse.
            i2 = z2 ? 0 : 4;
            boolean z3 = !z2;
            if ((j & 38) != 0) {
                j |= z3 ? 512 : 256;
            }
            i = z3 ? 0 : 4;
        } else {
            i = 0;
            z = false;
            i2 = 0;
            str = null;
        }
        long j3 = 1024 & j;
        String str2;
        String str3;
        String str4;
        // Example: a non-representative item set with setDetailModel gives flags 4, so mask 36
        // matches, bit 1024 is added, and pld, size and gender name are read for the formatted
        // title.
        if (j3 != 0 && favoriteProductItem != null) {
            str2 = favoriteProductItem.getPld();
            str3 = favoriteProductItem.getSize();
            str4 = favoriteProductItem.getGenderName();
        } else {
            str2 = null;
            str3 = null;
            str4 = null;
        }
        String str5;
        String string;
        if ((j & 3072) != 0) {
            if (favoriteProductItem != null) {
                str5 = favoriteProductItem.getColorText();
            } else {
                str5 = null;
            }
            // The resource string takes color, gender name, size and pld in that order;
            // representative items skip the formatting and leave string null.
            string = j3 != 0 ? this.titleView.getResources().getString(R.string.wishlist_cell_product_color_age, str5, str4, str3, str2) : null;
        } else {
            str5 = null;
            string = null;
        }
        // Representative items show the plain color text, others the formatted details
        long j4 = 36 & j;
        if (j4 != 0) {
            if (!z) {
                str5 = string;
            }
        } else {
            str5 = null;
        }
        // Example: a wishlist-state toggle alone gives flags 2, so j & 36 is 0 and the image and
        // title are left untouched while the visibility below still updates.
        if (j4 != 0) {
            ViewExtensionsKt.loadImage(this.leftImage, str, false, null, false, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str5);
        }
        // Bit 32 is set only by invalidateAll(), so listeners are attached once per full invalidation.
        if ((j & 32) != 0) {
            this.rightImage.setOnClickListener(this.clickCallback2);
            this.badgeImage.setOnClickListener(this.clickCallback1);
        }
        if ((j & 38) != 0) {
            this.rightImage.setVisibility(i);
            this.badgeImage.setVisibility(i2);
        }
        // The included binding's pending bindings run at the end of every pass, after this cell's
        // own views.
        executeBindingsOn(this.infoLayout);
    }
}
