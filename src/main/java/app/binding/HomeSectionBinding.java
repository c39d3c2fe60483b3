/*
 * Binds a home section row: the label shows a text, the container's top margin is set through
 * setMarginTop from one of two dimensions chosen by an enabled flag, and clicking the container
 * calls the view model's onViewMoreClicked with the current item. Setters mark bits in dirtyFlags
 * (1 view model, 2 item, 4 enabled, 8 text; 16 is the full-rebind bit from invalidateAll) and
 * request a rebind, and executeBindings applies only the dirty parts. The view model and item are
 * read only at click time, not during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeSectionBinding extends HomeItemBinding7 implements ClickAdapter.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the image view found by id; slot 1 is the label and slot 0 the container.
        sViewsWithIds.put(R.id.image, 2);
    }
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    /**
     * Click adapter created once per binding; it routes clicks back to this object's onItemClick
     * with type 1.
     */
    public final ClickAdapter mCallback19;

    public HomeSectionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeSectionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // Must exist before invalidateAll, because the first executeBindings pass installs it as
        // the container's click listener.
        mCallback19 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(android.view.View callingView, int type) {
        HomeViewModel viewModel = this.viewModel;
        NavigationData item = this.item;

        // A click before setViewModel does nothing, and the item is forwarded without a null
        // check, so it may be null.
        boolean viewModelNotNull = (viewModel) != (null);

        if (viewModelNotNull) {
            viewModel.onViewMoreClicked(item);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bindingCallbackAdapterInfo) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void setItem(NavigationData Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear happen under the same lock as the setters, so bits set during this
        // pass request another rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.String text = this.text;

        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean = false;
        float containerXLSpaceLess250containerXLSpace = 0f;

        // Bits 4 (enabled) or 16 (full rebind) recompute the margin. safeUnbox turns a null
        // enabled into false, so null or false yields the m_spacing dimension and true yields
        // no_space.
        if ((dirtyFlags & 20L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                    androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 20L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? @dimen/no_space : @dimen/m_spacing
                containerXLSpaceLess250containerXLSpace = (androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean) ? (container.getResources().getDimension(com.dorritor.ja.catalogue.R.dimen.no_space)) : (container.getResources().getDimension(com.dorritor.ja.catalogue.R.dimen.m_spacing));
        }
        // Bit 16 is set only by invalidateAll(), so the click listener is installed once per full rebind.
        if ((dirtyFlags & 16L) != 0) {
            this.container.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 20L) != 0) {
            ViewExtensionsKt.setMarginTop(this.container, containerXLSpaceLess250containerXLSpace);
        }
        // Bits 8 (text) or 16 update the label, and a null text clears it.
        if ((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
