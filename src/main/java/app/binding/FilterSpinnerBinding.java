/*
 * Binds a set of labels to a price flag, a sale flag and a size label. The three setters store
 * their values and set bits 1, 2 and 4, and invalidateAll sets bit 8. executeBindings turns the
 * price flag into extra bits 0x40 and 0x20, which gate the sale flag and the size label. label1,
 * titleText and label3 follow the price flag, and label2 shows when price or sale is set. label6
 * carries the size text and shows only when price is off and the text is not null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class FilterSpinnerBinding extends SizeInfoBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;
    public final TextView titleText;

    static {
        viewIds = new SparseIntArray();
        // The two spinner views, found by id, fill slots 6 and 7.
        viewIds.put(R.id.spinner_subcategory, 6);
        viewIds.put(R.id.spinner_subcategory_additional, 7);
    }

    public FilterSpinnerBinding(View v, DataBindingComponent componentParam) {
        this(componentParam, v, ViewDataBinding.mapBindings(componentParam, v, 8, null, viewIds));
    }

    private FilterSpinnerBinding(DataBindingComponent componentParam, View v, Object[] bindings) {
        super(componentParam, v, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[1]);
        this.label1.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        TextView _example = (TextView)bindings[2];
        this.titleText = _example;
        _example.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label6.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 matches every mask below, so one full pass recomputes all views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setPriceFlag(Boolean priceFlag) {
        super.priceFlag = priceFlag;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public void setSaleFlag(Boolean saleFlag) {
        super.saleFlag = saleFlag;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(126);
        this.requestRebind();
    }

    @Override
    public void setSizeLabel(String sizeLabel) {
        super.sizeLabel = sizeLabel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(145);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean priceFlag = super.priceFlag;
        Boolean saleFlag = super.saleFlag;
        String sizeLabel = super.sizeLabel;
        boolean secondLabelShown = false;
        boolean sizeLabelShown = true;
        boolean priceShown;
        boolean priceHidden;
        if((15L & dirty) != 0L) {
            priceShown = ViewDataBinding.safeUnbox(priceFlag);
            // Mask 11 stands for price, sale or a full rebind. Bit 0x40 records that the price is
            // off, which means the sale flag is needed.
            if((dirty & 11L) != 0L) {
                if(priceShown) {
                    dirty |= 0x80L;
                }
                else {
                    dirty |= 0x40L;
                }
            }
            if((dirty & 13L) == 0L) {
                priceHidden = false;
            }
            else {
                priceHidden = !priceShown;
                // Mask 13 stands for price, size or a full rebind. Bit 0x20 records that the price
                // is hidden, which means the size label may show.
                if((dirty & 13L) != 0L) {
                    if(priceHidden) {
                        dirty |= 0x20L;
                    }
                    else {
                        dirty |= 0x10L;
                    }
                }
            }
        }
        else {
            priceShown = false;
            priceHidden = false;
        }
        // The sale flag is read only when the price is off, and a null flag counts as false.
        boolean saleShown = (dirty & 0x40L) == 0L ? false : ViewDataBinding.safeUnbox(saleFlag);
        // sizeLabelShown ends true only when the price is hidden and the label is not null.
        // Example: price false with label "M" sets 0x20 and passes both tests, so label6 shows
        // "M"; price true or a null label hides it.
        if((dirty & 0x20L) == 0L || sizeLabel == null) {
            sizeLabelShown = false;
        }
        if((dirty & 13L) == 0L || !priceHidden) {
            sizeLabelShown = false;
        }
        // label2 shows when either flag is true, and a true price shows it without reading the
        // sale flag.
        if((dirty & 11L) != 0L) {
            if(priceShown) {
                secondLabelShown = true;
            }
            else {
                secondLabelShown = saleShown;
            }
        }
        if((dirty & 9L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.label1, priceShown, null, null);
            ViewExtensionsKt.animateVisibility(this.titleText, priceShown, null, null);
            ViewExtensionsKt.animateVisibility(this.label3, priceShown, null, null);
        }
        if((dirty & 11L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.label2, secondLabelShown, null, null);
        }
        if((dirty & 12L) != 0L) {
            // The text is set whenever the size bit or the full-rebind bit is set, even while
            // label6 is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, sizeLabel);
        }
        if((dirty & 13L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.label6, sizeLabelShown, null, null);
        }
    }
}
