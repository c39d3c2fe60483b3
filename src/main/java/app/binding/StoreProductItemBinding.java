/*
 * Binds a store product list row to a StoreListProductViewModel. The view held as subtitle shows
 * the selected size, title shows the selected color, price shows the price and image loads an
 * image URL, while a selection flag can make title and subtitle invisible. Six observable fields
 * are registered under local ids 0 to 5, and a change in one marks only its own bit.
 * executeBindings() snapshots and clears the flags, re-reads each field whose bit, 0x40 or 0x80 is
 * set, then writes each view under the same mask it was read with.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel;

public final class StoreProductItemBinding extends StoreProductBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Starts at all bits set so the first pass treats every field as dirty; invalidateAll() then narrows it to
     * the full-refresh bit 0x80 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Views with these ids fill slots 5 and 6 of the mapped array, after slot 0 and the four
        // slots passed to the parent class.
        VIEW_ID_MAP.put(R.id.product_title, 5);
        VIEW_ID_MAP.put(R.id.divider, 6);
    }

    public StoreProductItemBinding(View rootView, androidx.databinding.DataBindingComponent bindingComponent)
    {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, VIEW_ID_MAP));
    }

    private StoreProductItemBinding(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapBindings)
    {
        // Slots 1 to 4 go to the parent class. Slot 0 is a ConstraintLayout whose tag is cleared
        // below but which is kept in no field.
        super(bindingComponent, rootView,
          (TextView) mapBindings[3],
          (ImageView) mapBindings[1],
          (TextView) mapBindings[2],
          (TextView) mapBindings[4]
          );

        ((ConstraintLayout) (mapBindings[0])).setTag(null);
        // The lookup tags are cleared now that the parent class holds these views.
        title.setTag(null);
        image.setTag(null);
        price.setTag(null);
        subtitle.setTag(null);
        // Storing the binding on the root makes it retrievable from the view, and invalidateAll()
        // then schedules the first full pass with 0x80.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            // 0x80 is the "rebind everything" bit; every mask tested in executeBindings() (0xc1, 0xc2, and so
            // on) includes it, so one call refreshes all views.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        // Bits 0x01 to 0x20 map one to one to local field ids 0 to 5, the same ids passed to updateRegistration()
        // in executeBindings(). A change on any other local field id is ignored.
        boolean changed = false;
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                if(localFieldId != 2) {
                    if(localFieldId != 3) {
                        if(localFieldId != 4) {
                            if(localFieldId != 5) {
                                return false;
                            }
                            if(fieldId == 0) {
                                synchronized(this) {
                                    mDirtyFlags |= 0x20L;
                                    changed = true;
                                }
                            }
                            return changed;
                        }
                        if(fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    if(fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if(fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if(fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(StoreListProductViewModel storelistproductviewmodel)
    {
        viewModel = storelistproductviewmodel;
        synchronized(this) {
            // 0x40 marks the view model itself as replaced, and that bit is part of every mask in
            // executeBindings(), so a new model rebinds all six fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized (this){
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, outside the lock, and every field below is taken from that same
        // reference.
        StoreListProductViewModel storelistproductviewmodel = viewModel;
        String colorText = null;
        String sizeText;
        String priceText;
        boolean sizeHidden;
        boolean colorHidden;
        String imageUrl;
        // 0xff covers all eight bits. If none is set, the else branch leaves every value at its
        // empty default and none of the writes below runs.
        if((0xffL & l) != 0L) {
            if((l & 0xc1L) != 0L) {
                androidx.databinding.ObservableField sizeField;
                if(storelistproductviewmodel != null)
                    sizeField = storelistproductviewmodel.getSelectedSize();
                else
                    sizeField = null;
                // Registering under id 0 ties later changes of this field to bit 0x01 through
                // onFieldChange().
                updateRegistration(0, sizeField);
                String size = sizeField != null ? (String) sizeField.get() : null;
                // If text_size resolves to Size and the field holds M, the subtitle text becomes
                // Size:M.
                sizeText = subtitle.getResources().getString(R.string.text_size) + ":" + size;
            } else {
                sizeText = null;
            }
            if((l & 0xc2L) != 0L) {
                androidx.databinding.ObservableField imageUrlField;
                if(storelistproductviewmodel != null)
                    imageUrlField = storelistproductviewmodel.imageUrl;
                else
                    imageUrlField = null;
                updateRegistration(1, imageUrlField);
                if(imageUrlField != null)
                    imageUrl = (String) imageUrlField.get();
                else
                    imageUrl = null;
            } else {
                imageUrl = null;
            }
            if((l & 0xc4L) != 0L) {
                androidx.databinding.ObservableField priceField;
                if(storelistproductviewmodel != null)
                    priceField = storelistproductviewmodel.price;
                else
                    priceField = null;
                updateRegistration(2, priceField);
                if(priceField != null)
                    priceText = (String) priceField.get();
                else
                    priceText = null;
            } else {
                priceText = null;
            }
            if((l & 0xc8L) != 0L) {
                androidx.databinding.ObservableField hiddenField;
                if(storelistproductviewmodel != null)
                    hiddenField = storelistproductviewmodel.getDetectSelectionSufficient();
                else
                    hiddenField = null;
                // The selection flag is read here for the subtitle under id 3 and again below for
                // the title under id 4, both through getDetectSelectionSufficient(). Each view
                // therefore has its own dirty bit, 0x08 and 0x10.
                updateRegistration(3, hiddenField);
                // safeUnbox turns a missing model, field or value into false.
                sizeHidden = ViewDataBinding.safeUnbox(hiddenField != null ? (Boolean) hiddenField.get() : null);
            } else {
                sizeHidden = false;
            }
            if((l & 0xd0L) != 0L) {
                androidx.databinding.ObservableField hiddenField;
                if(storelistproductviewmodel != null)
                    hiddenField = storelistproductviewmodel.getDetectSelectionSufficient();
                else
                    hiddenField = null;
                updateRegistration(4, hiddenField);
                colorHidden = ViewDataBinding.safeUnbox(hiddenField != null ? (Boolean) hiddenField.get() : null);
            } else {
                colorHidden = false;
            }
            // 0xe0 combines 0x80, 0x40 and 0x20, so the color is re-read on a full refresh, on a
            // new model or on a change of local field 5.
            if((l & 0xe0L) != 0L) {
                androidx.databinding.ObservableField colorField;
                if(storelistproductviewmodel != null)
                    colorField = storelistproductviewmodel.getSelectedColor();
                else
                    colorField = null;
                updateRegistration(5, colorField);
                // The text_color prefix is added after the read, so with Color and Red the title
                // text becomes Color:Red.
                if(colorField != null)
                    colorText = (String) colorField.get();
                colorText = title.getResources().getString(R.string.text_color) + ":" + colorText;
            }
        } else {
            colorText = null;
            sizeText = null;
            priceText = null;
            imageUrl = null;
            sizeHidden = false;
            colorHidden = false;
        }
        // Each write uses the same mask as its read, so a view is touched only when its source was
        // re-read. For example, a new price sets 0x04, so l is 0x04 and only the 0xc4 write runs;
        // the image is not reloaded.
        if((l & 0xe0L) != 0L)
            TextViewBindingAdapter.setText(title, colorText);
        if((0xd0L & l) != 0L)
            ViewExtensionsKt.setInvisible(title, colorHidden);
        // loadImage receives the URL read above, which is null when there is no model or field.
        if((l & 0xc2L) != 0L)
            ViewExtensionsKt.loadImage(image, imageUrl, false, null, false, false, null, null);
        if((0xc4L & l) != 0L)
            TextViewBindingAdapter.setText(price, priceText);
        if((0xc1L & l) != 0L)
            TextViewBindingAdapter.setText(subtitle, sizeText);
        if((l & 0xc8L) != 0L)
            ViewExtensionsKt.setInvisible(subtitle, sizeHidden);
    }
}
