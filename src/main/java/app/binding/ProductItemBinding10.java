/*
 * Binds a product cell to a fixed empty state: every field-dependent view is hidden or cleared,
 * the product name shows a placeholder string, the image gets a placeholder drawable and the price
 * reads 0.0 in primary black. Two ObservableBoolean slots and invalidateAll OR bits into
 * mDirtyFlags: 1 for slot 0, 2 for slot 1 and 0x20 for a full refresh. executeBindings copies and
 * clears these bits, then applies each view update only when its low-bit mask matches. Bits above
 * 0x3F are OR-ed in along the way to mark which branches were taken. Six ClickHandler instances
 * route clicks back to onClick with their source ids.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.FavoriteButton;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import kotlin.jvm.internal.Intrinsics;
import ui.AppSettings;

public final class ProductItemBinding10 extends CellFavoriteProductBinding implements ClickHandler.ClickCallback {
    /**
     * Ids of views that have no bound expressions, mapped to their fixed slots in the 21-entry
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View mDivider;
    public final LinearLayout mRootLayout;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback6;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.guideline, 18);
        sViewsWithIds.put(R.id.li1d, 19);
        sViewsWithIds.put(R.id.li1d_colon, 20);
    }

    public ProductItemBinding10(View view, DataBindingComponent bindingComponent) {
        // The array has 21 slots: 0 is the root LinearLayout, 17 the divider, 18 to 20 the views
        // listed in sViewsWithIds, and the rest the views passed to the parent constructor.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    private ProductItemBinding10(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (Button) bindings[13],
                (Button) bindings[14],
                (TextView) bindings[7],
                (FavoriteButton) bindings[3],
                (FlagView) bindings[11],
                (FlagView) bindings[9],
                (MaterialButton) bindings[16],
                (LinearLayout) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (Button) bindings[15],
                (TextView) bindings[2],
                (PriceView) bindings[10],
                (ImageView) bindings[1],
                (TextView) bindings[4]
        );

        // Views with ids that have no bound expressions of their own
        Guideline guideline = (Guideline) bindings[18];
        TextView textView2 = (TextView) bindings[19];
        TextView textView3 = (TextView) bindings[20];

        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.captionText.setTag(null);
        this.favoriteButton.setTag(null);
        this.firstFlagView.setTag(null);
        this.secondFlagView.setTag(null);
        this.materialButton.setTag(null);
        this.infoLayout.setTag(null);
        this.noteText.setTag(null);

        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.mDivider = (View) bindings[17];
        this.mDivider.setTag(null);

        this.productNameText.setTag(null);
        this.iconText.setTag(null);
        this.optionButton.setTag(null);
        this.placeholderText.setTag(null);
        this.priceView.setTag(null);
        this.productImage.setTag(null);
        this.subtitleText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Source ids as wired in executeBindings: 1 root, 2 favoriteButton, 3 actionButton, 4
        // secondaryButton, 5 optionButton, 6 materialButton; for the last four, the field suffix
        // does not match the id it carries.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 6);
        mCallback5 = new ClickHandler(this, 3);
        mCallback6 = new ClickHandler(this, 4);

        // Replaces the initial -1 with 0x20 and queues the first pass.
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int sourceId) {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 maps to bit 1 and slot 1 to bit 2; executeBindings registers both slots
                // with null.
                return onChangeViewModelColorItemSelected((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeViewModelColorItemSelectedBack((ObservableBoolean) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelColorItemSelected(ObservableBoolean observableField, int fieldId) {
        // Only field id 0, the whole-object change, counts; any other id returns false and leaves
        // the bits alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelColorItemSelectedBack(ObservableBoolean observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes made during the pass set bits for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean booleanValueColor = true;
        int iconRes;
        int forcePlaceholder;
        int primaryColor;
        // Mask 0x34 covers bits 4, 16 and 32; a full refresh (0x20) enters this branch, while a
        // slot change (bit 1 or 2) does not and leaves iconRes and primaryColor at 0.
        if ((dirtyFlags & 0x34L) != 0L) {
            long defaultsFlags = dirtyFlags & 0x24L;
            if (defaultsFlags != 0L) {
                if (defaultsFlags != 0L) {
                    // All the marker bits OR-ed in from here on lie above 0x3F, so they never
                    // change the low-mask tests (0x24 to 0x37); they only feed the wide masks such
                    // as 0x828218802040.
                    dirtyFlags |= 0x400000000000L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400000L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= 0x100000000L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= 0x10000000000L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= 0x4000000L;
                }
                // A null Integer unboxes to 0, so iconText later gets no left drawable.
                iconRes = ViewDataBinding.safeUnbox((Integer) null);
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= 0x20000000L;
                }
                // This is set under the same 0x24 test that placeholderFlags repeats later, so
                // whenever that block runs, booleanValueColor stays true.
                forcePlaceholder = 1;
            } else {
                iconRes = 0;
                forcePlaceholder = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                dirtyFlags |= 0x40000L;
            }
            // Resolved through priceView's context and used later as the price color.
            primaryColor = ViewDataBinding.getColorFromResource(priceView, R.color.primary_black);
            if ((dirtyFlags & 0x34L) != 0L) {
                dirtyFlags |= 0x800000000L;
            }
        } else {
            iconRes = 0;
            primaryColor = 0;
            forcePlaceholder = 0;
        }

        boolean isBackInStockSelected;
        if ((dirtyFlags & 0x37L) != 0L) {
            long firstFieldFlags = dirtyFlags & 0x35L;
            if (firstFieldFlags != 0L) {
                // Registering null in slot 0 removes any listener held there; slot 1 is handled
                // the same way below.
                updateRegistration(0, (androidx.databinding.Observable) null);
                if (firstFieldFlags != 0L) {
                    dirtyFlags |= 0x1000L;
                }
            }
            // True whenever the price block below runs, because a nonzero 0x34 implies a nonzero
            // 0x37 here; for example, dirty 0x20 gives true and the divider is shown.
            isBackInStockSelected = (dirtyFlags & 0x34L) != 0L;
            long secondFieldFlags = dirtyFlags & 0x36L;
            if (secondFieldFlags != 0L) {
                updateRegistration(1, (androidx.databinding.Observable) null);
                if (secondFieldFlags != 0L) {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            isBackInStockSelected = false;
        }

        boolean orientationLandscape;
        if ((dirtyFlags & 0x828218802040L) != 0L && (dirtyFlags & 0x820218800040L) != 0L) {
            orientationLandscape = (dirtyFlags & 0x10000000L) != 0L;
            if ((dirtyFlags & 0x820208000000L) != 0L && (dirtyFlags & 0x34L) != 0L) {
                dirtyFlags |= 0x800000000L;
            }
        } else {
            orientationLandscape = false;
        }

        long placeholderFlags = dirtyFlags & 0x24L;
        if (placeholderFlags != 0L) {
            if (forcePlaceholder == 0) {
                booleanValueColor = orientationLandscape;
            }
            if (placeholderFlags != 0L) {
                dirtyFlags |= 0x1000000000000L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= 0x10000L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= booleanValueColor ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= 0x100000000000L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= 0x1000000000L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= 0x400L;
            }
        } else {
            booleanValueColor = false;
        }

        long visibilityFlags = dirtyFlags & 0x35L;
        if (visibilityFlags != 0L && visibilityFlags != 0L) {
            dirtyFlags |= 0x100000L;
        }

        if ((dirtyFlags & 0x2202001220800L) != 0L && (dirtyFlags & 0x202001220800L) != 0L
                && (dirtyFlags & 0x200000L) != 0L && (dirtyFlags & 0x34L) != 0L) {
            dirtyFlags |= 0x800000000L;
        }

        long drawableFlags = dirtyFlags & 0x24L;
        Drawable drawable;
        if (drawableFlags != 0L) {
            if (drawableFlags != 0L) {
                dirtyFlags |= booleanValueColor ? 8796093022208L : 4398046511104L;
            }
            // A true booleanValueColor picks ic_place_holder and a false one picks
            // ic_noimage_wishlist; AppCompatResources also loads vector drawables on older
            // platforms.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productImage.getContext(),
                    booleanValueColor ? R.drawable.ic_place_holder : R.drawable.ic_noimage_wishlist);
        } else {
            drawable = null;
        }

        long buttonFlags = dirtyFlags & 0x35L;
        if (buttonFlags != 0L && buttonFlags != 0L) {
            dirtyFlags |= 0x100L;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                dirtyFlags |= 0x40000000L;
            }
        }

        long textFlags = 0x24L & dirtyFlags;
        // The placeholder product name is loaded only when bit 4 or bit 32 is set; otherwise the
        // value is null and not used.
        String valueColor30 = textFlags != 0L
                ? productNameText.getResources().getString(R.string.text_product_name_place_holder) : null;
        long priceFlags = 0x34L & dirtyFlags;

        // Listeners are attached only on a full refresh, since they depend on no bound value.
        if ((0x20L & dirtyFlags) != 0L) {
            AppSettings.bindClick(this.actionButton, mCallback5);
            this.secondaryButton.setOnClickListener(mCallback6);
            AppSettings.bindClick(this.favoriteButton, mCallback2);
            this.materialButton.setOnClickListener(mCallback4);
            this.optionButton.setOnClickListener(mCallback3);
        }

        if ((dirtyFlags & 0x36L) != 0L) {
            // Mask 0x36 covers a slot-1 change (bit 2) and bits 4, 16 and 32; a slot-0 change
            // alone leaves the button's enabled state as it is.
            this.actionButton.setEnabled(false);
        }

        // Resets the row to its empty look; for example, invalidateAll gives 0x20 & 0x24, which is
        // nonzero, so every view in this block is rewritten.
        if (textFlags != 0L) {
            ViewExtensionsKt.animateVisibility(this.actionButton, false, null, null);
            ViewExtensionsKt.animateVisibility(this.secondaryButton, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, null);
            ViewExtensionsKt.animateVisibility(this.captionText, false, null, null);
            this.favoriteButton.setFavorite(false);
            FlagView.applyFlags(this.firstFlagView, null, Boolean.TRUE, null);
            FlagView.applyFlags(this.secondFlagView, null, Boolean.FALSE, null);
            ViewExtensionsKt.animateVisibility(this.infoLayout, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, null);
            ViewExtensionsKt.animateVisibility(this.noteText, false, null, null);
            // The adapter sets mCallback1 as the listener and then sets clickable to the given
            // value, false here.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mRootLayout, mCallback1, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, valueColor30);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, null);
            TextView view = this.iconText;
            Intrinsics.checkNotNullParameter(view, "<this>");
            // Zero resource ids clear all four compound drawables, so no icon sits beside the
            // text.
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            ViewExtensionsKt.animateVisibility(this.iconText, false, null, null);
            ViewExtensionsKt.animateVisibility(this.optionButton, false, null, null);
            ViewExtensionsKt.animateVisibility(this.placeholderText, booleanValueColor, null, null);
            // Loads with a null source and the placeholder drawable chosen above; the image view
            // is then hidden.
            ViewExtensionsKt.loadImage(this.productImage, null, false, ImageType.THUMBNAIL, false, false,
                    drawable, null);
            ViewExtensionsKt.animateVisibility(this.productImage, false, null, null);
        }

        if ((dirtyFlags & 0x35L) != 0L) {
            // Also runs on a slot-0 change; for example, dirty 1 gives 1 & 0x35 = 1, so only this
            // hide and the slot-0 re-registration happen.
            ViewExtensionsKt.animateVisibility(this.materialButton, false, null, null);
        }

        if (priceFlags != 0L) {
            ViewExtensionsKt.animateVisibility(this.mDivider, isBackInStockSelected, null, null);
            PriceView view = this.priceView;
            Float price = 0.0F;
            Boolean off = Boolean.FALSE;
            // The price is fixed at 0.0, with every Boolean option false.
            PriceView.setPrice(view, price, null, false, off, false);
            PriceView.applyPriceColor(this.priceView, primaryColor, off, off, null, null);
            ViewExtensionsKt.animateVisibility(this.subtitleText, false, null, null);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            // Mask 0x28 covers bits 8 and 32; the subtitle text is cleared here, separately from
            // its visibility, which follows mask 0x34.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }
}
