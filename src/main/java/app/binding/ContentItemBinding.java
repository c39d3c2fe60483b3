/*
 * Binds one text row that shows a title and forwards taps to the view model's onViewMoreClicked.
 * Setters store the item, visibility flag, title and view model, set a dirty bit under the object
 * lock and request a rebind. executeBindings later applies only the parts whose bits are set: the
 * label's enabled state and click wiring follow the inverse of the visibility flag, and its text
 * follows the title. Item and view model are read only at click time, so their bits start a rebind
 * that changes no view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import adapters.BindingAdapters;

public final class ContentItemBinding extends TextItemBinding2 implements ClickAdapter.ClickListener {

    /**
     * The bits are 0x1 item, 0x2 visible flag, 0x4 view model, 0x8 title and 0x10 full rebind. The
     * field starts all-set until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    public final ClickAdapter mClickListener;

    public ContentItemBinding(View root, DataBindingComponent bindingComponent) {
        // There are two slots: the root ConstraintLayout at index 0 and the label at index 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ContentItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags used to locate views are cleared, and the binding is stored on the root under
        // R.id.dataBinding so it can be found from the view.
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter uses source id 1. onItemClick ignores the id because this row has one click
        // target.
        mClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Callback Functions
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        NavigationData item = this.item;
        HomeViewModel viewModel = this.viewModel;
        // A null item is still passed on; only a missing view model skips the call.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onViewMoreClicked(item);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(NavigationData item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setVisibleFlag(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // rebind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        String title = this.title;
        // 0x12 is the visible bit or the full-rebind bit; 0x18 below is the title bit or the
        // full-rebind bit.
        long visibleFlags = dirtyFlags & 0x12L;
        boolean BooleanVisibleJavaLangBooleanFalseJavaLangBooleanTrue;

        // safeUnbox turns a null flag into false. So visible true gives enabled false, while false
        // or null gives enabled true.
        if (visibleFlags != 0L) {
                // read !Boolean.valueOf(visible)
            BooleanVisibleJavaLangBooleanFalseJavaLangBooleanTrue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(visible));
        } else {
            BooleanVisibleJavaLangBooleanFalseJavaLangBooleanTrue = false;
        }
        long titleFlags = dirtyFlags & 0x18L;
        if (visibleFlags != 0L) {
            // The same inverted flag feeds both setEnabled and setOnClick in one block, so the two
            // always change together.
            this.label.setEnabled(BooleanVisibleJavaLangBooleanFalseJavaLangBooleanTrue);
            BindingAdapters.setOnClick(this.label, mClickListener, BooleanVisibleJavaLangBooleanFalseJavaLangBooleanTrue);
        }
        if (titleFlags != 0L) {
            BindingAdapters.setText(this.label, title);
        }
    }
}
