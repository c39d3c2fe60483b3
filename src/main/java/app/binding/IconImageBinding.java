/*
 * Shows or hides two views with animation, according to two ObservableBoolean values read from a
 * GlobalNavViewModel. iqAvailable drives the ConstraintLayout and tooltipVisible drives rootView.
 * setItem marks bit 4, each registered observable sets bit 1 or 2 when it changes, and bit 8 is
 * the first pass. executeBindings rereads the observables from the current item and reregisters
 * them, so the listeners follow item changes. It then animates only the view whose flags changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.GlobalNavViewModel;

public final class IconImageBinding extends ItemBinding {

    /**
     * Maps a view with no binding expression to its slot by id: R.id.iq_icon_image goes into slot
     * 2.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout layout;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iq_icon_image, 2);
    }

    public IconImageBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: by the casts, 0 is the layout, 1 is rootView and 2 is the image.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private IconImageBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[1], (ImageView) bindings[2]);
        this.rootView.setTag((Object) null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 13, 14 and 15, so the first pass reads both observables and
            // animates both views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // Field 0 is the iqAvailable observable and field 1 the tooltipVisible one, matching the
        // ids passed to updateRegistration() in w().
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            androidx.databinding.ObservableBoolean tooltipVisible = (androidx.databinding.ObservableBoolean) obj;
            if (localFieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            androidx.databinding.ObservableBoolean iqAvailable = (androidx.databinding.ObservableBoolean) obj;
            if (localFieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setItem(GlobalNavViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long fieldId;
        boolean tooltipVisible;
        boolean iqAvailable;
        long dirtyFlags2;
        synchronized (this) {
            fieldId = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalNavViewModel item2 = this.item;
        boolean iqAvailable2 = false;
        // 15 covers any change. 13 is 1|4|8 (iq observable, item, first pass) and 14 is 2|4|8
        // (tooltip observable, item, first pass). Example: a tooltip change alone gives flags 2,
        // so only mask 14 matches, and only rootView is animated, without rereading iqAvailable.
        if ((15 & fieldId) != 0) {
            if ((fieldId & 13) != 0) {
                androidx.databinding.ObservableBoolean iqAvailable3 = item2 != null ? item2.getIqAvailable() : null;
                // With no item, null is registered, which drops the slot's listener, and the value
                // reads as false, so the view is hidden.
                updateRegistration(0, iqAvailable3);
                if (iqAvailable3 != null) {
                    iqAvailable2 = iqAvailable3.get();
                }
            }
            if ((fieldId & 14) != 0) {
                androidx.databinding.ObservableBoolean tooltipVisible2 = item2 != null ? item2.getTooltipVisible() : null;
                updateRegistration(1, tooltipVisible2);
                if (tooltipVisible2 != null) {
                    tooltipVisible = tooltipVisible2.get();
                } else {
                    tooltipVisible = false;
                }
                iqAvailable = iqAvailable2;
                dirtyFlags2 = fieldId;
            } else {
                iqAvailable = iqAvailable2;
                dirtyFlags2 = fieldId;
                tooltipVisible = false;
            }
        } else {
            dirtyFlags2 = fieldId;
            iqAvailable = false;
            tooltipVisible = false;
        }
        // Both views pass the trailing null arguments to animateVisibility, so only the target
        // visibility varies.
        if ((dirtyFlags2 & 14) != 0) {
            ViewExtensionsKt.animateVisibility(this.rootView, tooltipVisible, null, null);
        }
        if ((dirtyFlags2 & 13) != 0) {
            ViewExtensionsKt.animateVisibility(this.layout, iqAvailable, null, null);
        }
    }
}
