/*
 * Binds a member-card row made of an icon, a text and a container layout. When any dirty bit is
 * set, executeBindings clears the observable registration in slot 0 and asks BindingImageLoad to
 * load the icon. Bits 1, 8 or 16 pass a null text to bindText, and a full rebind passes false to
 * setVisible for the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import payment.BindingImageLoad;
import adapters.BindingAdapters;

public final class MemberCardBinding extends IconTextRowBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll sets bit 16 and onFieldChange sets bit 1; executeBindings reads and clears
     * them under the lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lib_payment_guideline2, 3);
        sViewsWithIds.put(R.id.card_bottom_layout, 4);
        sViewsWithIds.put(R.id.member_card_option, 5);
    }

    public MemberCardBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private MemberCardBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots 1, 2 and 0 become the inherited icon, text and container views; slots 3 to 5 hold
        // views that have ids but no binding.
        super(component, view, (ImageView) objArr[1], (TextView) objArr[2], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Only a whole-object change (field id 0) of the field in slot 0 counts; it sets bit 1,
        // and returning true requests a rebind.
        if (i2 != 0) {
            return false;
        }
        ObservableField field = (ObservableField) obj;
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long j2 = j & 31;
        if (j2 != 0) {
            // Registering null in slot 0 drops any listener held there.
            updateRegistration(0, (ObservableField) null);
        }
        if (j2 != 0) {
            BindingImageLoad.loadImage(this.iconView);
        }
        if ((j & 25) != 0) {
            BindingImageLoad.bindText(this.textView, null);
        }
        if ((j & 16) != 0) {
            BindingAdapters.setVisible(this.container, false, null, null);
        }
    }
}
