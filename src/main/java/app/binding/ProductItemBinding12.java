/*
 * Binds a product card: ten views are mapped, click listeners go on the favorite checkbox and the
 * content layout, and executeBindings writes fixed values into the chip, flag, price, image, title
 * and favorite views. Every value read in executeBindings is a literal null or false, so each full
 * invalidation produces the same card state. Bits from 0x400 up are only set on the local copy of
 * the flags inside executeBindings to record the branch taken; only bits 1 and 0x200 are ever
 * stored in dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public final class ProductItemBinding12 extends ProductCardBinding3 implements
        ClickAdapter.ClickListener {
    /**
     * Slot 9, the product content container, is found by id; the rest come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout contentLayout;
    public final ClickAdapter firstListener;
    public final ClickAdapter secondListener;

    static {
        sViewsWithIds.put(R.id.product_content_container, 9);
    }

    public ProductItemBinding12(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ProductItemBinding12.sViewsWithIds));
    }

    // Receives the views mapped from the layout.
    private ProductItemBinding12(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
        super(view, (ImageView) objects[2], (TextView) objects[5], (AutoFitChipImagesView) objects[4], (FavoriteCheckBox) objects[3], (FlagView) objects[8], (FlagView) objects[6], (PriceView) objects[7], bindingComponent);
        ConstraintLayout productContent = (ConstraintLayout) objects[9];
        this.dirtyFlags = -1;
        super.chipImages.setTag(null);
        this.favoriteCheckBox.setTag(null);
        super.flagView.setTag(null);
        super.secondFlagView.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        // Slot 1 is the content layout that receives row clicks; slot 0 is the root.
        this.contentLayout = (ConstraintLayout) objects[1];
        this.contentLayout.setTag(null);
        super.priceView.setTag(null);
        super.imageView.setTag(null);
        super.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The favorite checkbox listener uses id 2 and the content layout listener id 1.
        this.firstListener = new ClickAdapter(this, 2);
        this.secondListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is contained in every mask executeBindings tests against the stored bits, so a
            // full invalidation runs every block.
            this.dirtyFlags = 0x200;
        }
        this.requestRebind();
    }

    // Neither click has a bound handler, so both are ignored.
    @Override  // app.catalogue.binding.ClickAdapter$ClickListener
    public final void onItemClick(View view, int index) {
        // Any click that reaches this method does nothing.
        if (index == 1) {
            return;
        }
        if (index == 2) {
            return;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int n1) {
        if (index != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean observable = (androidx.databinding.ObservableBoolean) obj;
        if (n1!= 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long localLong;
        synchronized (this) {
            localLong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int priceColor;
        // Worked trace after invalidateAll (0x200): 0x224 and 0x204 both match, safeUnbox(null)
        // gives false, bit 1024 is recorded and the price color resolves from primary_black.
        if ((0x224L & localLong) != 0L) {
            long colorFlags = localLong & 0x204L;
            if (colorFlags != 0L) {
                boolean red = ViewDataBinding.safeUnbox((Boolean) null);
                if (colorFlags != 0L) {
                    // Recorded only on the local copy; nothing later reads bits 1024 or 2048.
                    localLong |= red ? 2048L : 1024L;
                }
                PriceView colorView;
                int colorRes;
                if (red) {
                    colorView = super.priceView;
                    colorRes = R.color.primary_red;
                } else {
                    colorView = super.priceView;
                    colorRes = R.color.primary_black;
                }
                // getColorFromResource resolves through the price view's context, so priceColor is
                // a color int, not a resource id.
                priceColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                priceColor = 0;
            }
        } else {
            priceColor = 0;
        }
        boolean favoriteFlag;
        // safeUnbox(null) is false, so favoriteFlag is always false; with 0x200 set, bits 0x1000
        // and 0x10000 are recorded.
        if ((0x3b5L & localLong) != 0L) {
            favoriteFlag = ViewDataBinding.safeUnbox((Boolean) null);
            if ((localLong & 0x315L) != 0L) {
                if (favoriteFlag) {
                    localLong |= 0x2000L;
                } else {
                    localLong |= 0x1000L;
                }
            }
            if ((localLong & 0x2b0L) != 0L) {
                if (favoriteFlag) {
                    localLong |= 0x20000L;
                } else {
                    localLong |= 0x10000L;
                }
            }
        } else {
            favoriteFlag = false;
        }
        if ((localLong & 0x2000L) != 0L) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        // checkFlags mirrors bit 0x1000, set above whenever favoriteFlag is false and a 0x315 bit
        // is present.
        long checkFlags = localLong & 0x1000L;
        boolean nestedFlag;
        if (checkFlags != 0L) {
            nestedFlag = ViewDataBinding.safeUnbox((Boolean) null);
            if (checkFlags != 0L) {
                if (nestedFlag) {
                    localLong |= 0x8000L;
                } else {
                    localLong |= 0x4000L;
                }
            }
        } else {
            nestedFlag = false;
        }
        long favoriteStateFlags = localLong & 0x2b0L;
        boolean checked;
        if ((localLong & 0x1000L) != 0L) {
            if (nestedFlag) {
                throw null;
            }
            checked = ViewDataBinding.safeUnbox(false);
        } else {
            checked = false;
        }
        long checkedFlags = localLong & 0x315L;
        // Every path leaves checked false, so setChecked below always clears the favorite
        // checkbox.
        if (checkedFlags == 0L || favoriteFlag) {
            checked = false;
        }
        // Passes null data and fixed Boolean flags to the chip, flag, price, image and title
        // views.
        if ((0x204L & localLong) != 0L) {
            super.chipImages.setChipList(null);
            FlagView firstFlag = super.flagView;
            Boolean shown = Boolean.TRUE;
            FlagView.applyFlags(firstFlag, null, shown, shown);
            FlagView.applyFlags(super.secondFlagView, null, Boolean.FALSE, null);
            PriceView.setPriceColor(super.priceView, priceColor, null, null, null, null);
            // Loads a null source as a small thumbnail; the remaining arguments are fixed.
            ViewExtensionsKt.loadImage(super.imageView, null, true, ImageType.THUMBNAIL_SMALL, false,
                    false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.titleView, null);
        }
        if (checkedFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(super.favoriteCheckBox, checked);
        }
        // Listeners are attached only on full invalidation.
        if ((0x200L & localLong) != 0L) {
            super.favoriteCheckBox.setOnClickListener(this.firstListener);
            this.contentLayout.setOnClickListener(this.secondListener);
        }
        if (favoriteStateFlags != 0L) {
            // Runs whenever any 0x2b0 bit is set, which includes every full invalidation.
            FavoriteCheckBox.setBffVersion2(super.favoriteCheckBox, false);
        }
        if ((localLong & 0x224L) != 0L) {
            // Shares mask 0x224 with the price color block, so prices and their color update in
            // the same passes.
            PriceView.setPrices(super.priceView, null, null, false, Boolean.FALSE, false);
        }
    }
}
