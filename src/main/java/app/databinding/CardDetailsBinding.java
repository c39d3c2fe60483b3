/*
 * Binds a card-details layout whose only input is the selected flag inherited from ToggleBinding.
 * setSelected stores the flag, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * applies the elevation to the container and passes the flag to the separator's visibility helper.
 * The container and separator come from mapBindings, which uses five slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import views.ViewVisibilityUtils;

public final class CardDetailsBinding extends ToggleBinding {
    /**
     * Maps three placeholder view ids to binding slots 2 to 4, while slots 0 and 1 hold the
     * container and the separator.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final View separator;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.number_placeholder, 2);
        viewsWithIds.put(R.id.card_brand_placeholder, 3);
        viewsWithIds.put(R.id.expiration_warning_placeholder, 4);
    }

    public CardDetailsBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private CardDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, replaces
        // it with 2.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        View view2 = (View) objArr[1];
        this.separator = view2;
        view2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a setSelected that arrives
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isSelected = this.selected;
        long j2 = j & 3;
        // Elevation defaults to zero, which is what a selected card gets. When neither bit 1 nor
        // bit 2 is set, nothing is applied at all.
        float f = 0.0f;
        if (j2 != 0) {
            if (j2 != 0) {
                j |= isSelected ? 8 : 4;
            }
            // Unselected cards are raised; selected ones lie flat
            if (!isSelected) {
                f = this.container.getResources().getDimension(R.dimen.lib_payment_card_list_elevation);
            }
        }
        if ((j & 3) != 0) {
            // setElevation exists only from API 21, so on older devices the layout's own elevation
            // stays. Example: after setSelected(false) only bit 1 is set, j & 3 is 1, and the
            // container gets the list elevation dimension.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.container.setElevation(f);
            }
            ViewVisibilityUtils.setVisibility(this.separator, isSelected, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes executeBindings' mask of 3, so a full refresh reapplies the
            // elevation and the separator using the current flag.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.ToggleBinding
    public void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }
}
