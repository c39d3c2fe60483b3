/*
 * Binds a membership card that draws the item's welcomeMessage as a barcode image and formatted
 * text. It shows the card only when selected is not true. The four setters mark bits 2, 4, 16 and
 * 8, and invalidateAll marks 32. executeBindings registers the welcomeMessage field in slot 0, so
 * later changes to that field reach onFieldChange as bit 1. Each view is then refreshed only when
 * a bit in its mask is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.home2.MembershipViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class IconCardBinding extends CardBinding2 {
    /**
     * The two icon views have no binding tags, so their ids are mapped to slots 3 and 4.
     */
    public static final SparseIntArray ICON_IDS = new SparseIntArray();
    /**
     * Bit 1 is the welcome message, 2 the count, 4 the position, 8 the item, 16 selected and 32 a
     * full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        ICON_IDS.put(R.id.icon_kana, 3);
        ICON_IDS.put(R.id.icon_en, 4);
    }

    public IconCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ICON_IDS));
    }

    private IconCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapFields) {
        super(bindingComponent, root, (ImageView) mapFields[1], (TextView) mapFields[2], (CardView) mapFields[0]);
        ImageView imageView2 = (ImageView) mapFields[4];
        ImageView imageView3 = (ImageView) mapFields[3];
        imageView.setTag(null);
        titleView.setTag(null);
        card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in all three masks (0x2f, 0x29, 0x30), so a full rebind refreshes the
            // image, text and visibility.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int msg) {
        androidx.databinding.ObservableField localFieldObject2;
        if (fieldId != 0) {
            return false;
        }
        localFieldObject2 = (androidx.databinding.ObservableField) localFieldObject;
        if (msg != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // The setters announce property ids 9, 10, 72 and 160 so that observers of the binding see
        // each change.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setItem(MembershipViewModel item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer count = this.mCount;
        Integer position = this.mPosition;
        MembershipViewModel item = this.mItem;
        Boolean selected = this.mSelected;
        // 0x2f is bits 1, 2, 4, 8 and 32: a message change, count, position, item or full rebind.
        // Changing selected alone does not redraw the barcode.
        long barcodeFlags = 0x2fL & dirtyFlags;
        boolean visible = false;
        int countValue;
        int positionValue;
        String barcode;
        if (barcodeFlags != 0L) {
            // safeUnbox turns a null Integer into 0, so an unset count or position draws with 0.
            countValue = ViewDataBinding.safeUnbox(count);
            positionValue = ViewDataBinding.safeUnbox(position);
            androidx.databinding.ObservableField welcomeMessage;
            if (item != null) {
                welcomeMessage = item.welcomeMessage;
            } else {
                welcomeMessage = null;
            }
            // Re-registering slot 0 with the current item's field, or with null, moves the
            // observer when the item is replaced. Without it, set() calls on the new item's field
            // would go unnoticed.
            updateRegistration(0, welcomeMessage);
            if (welcomeMessage != null) {
                // The barcode string is null when the item or its field is null.
                barcode = (String) welcomeMessage.get();
            } else {
                barcode = null;
            }
        } else {
            barcode = null;
            countValue = 0;
            positionValue = 0;
        }
        long visibilityFlags = 0x30L & dirtyFlags;
        if (visibilityFlags != 0L) {
            // safeUnbox maps a null selected to false, so null or false shows the card and true
            // hides it.
            visible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(selected));
        }
        if (barcodeFlags != 0L) {
            // The image gets the position and count along with the string.
            ViewExtensionsKt.setBarcode(imageView, barcode, positionValue, countValue);
        }
        // 0x29 is bits 1, 8 and 32, so a count or position change alone does not reformat the
        // text.
        if ((dirtyFlags & 0x29L) != 0L) {
            ViewExtensionsKt.setFormattedBarcode(titleView, barcode);
        }
        if (visibilityFlags != 0L) {
            ViewExtensionsKt.animateVisibility(card, visible, null, null);
        }
    }
}
