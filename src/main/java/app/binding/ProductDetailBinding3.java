/*
 * Binds a bottom sheet to a CaldaVelViewModel. Three buttons get ClickAdapter listeners, and the
 * handle and icon views animate their visibility from two ObservableBooleans on the view model.
 * setSheetItem stores the model and flags bit 0x4. onFieldChange flags 0x1 or 0x2 when the
 * observed booleans fire. executeBindings reads the model, re-registers the observables and starts
 * the animations. Clicks return through onItemClick with the adapter's id, which selects the view
 * model signal to emit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.binding.ClickAdapter;
import app.caldavel.CaldaVelViewModel;
import app.settings.SingletonHolder;

import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.R;

/**
 * Bottom sheet binding whose buttons route clicks to the CaldaVelViewModel and whose views
 * fade in and out with its plus and minus state.
 */
public final class ProductDetailBinding3 extends SheetBinding implements ClickAdapter.ClickListener {

    /**
     * Slots 5 to 8 are id-only views. The constructor reads them into locals and does not keep
     * them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.add_to_cart_text, 5);
        viewsWithIds.put(R.id.root_scrollview, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
        viewsWithIds.put(R.id.buttons_layout, 8);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Bits: 0x1 minus observable changed, 0x2 basket observable changed, 0x4 model replaced, 0x8
     * full rebind. Bits 0x10 and 0x20 are set locally in executeBindings for the false and true
     * basket branches.
     */
    public long mDirtyFlags;
    /**
     * Each adapter passes its id back to onItemClick: 1 for the confirm button, 2 for the close
     * button, 3 for the icon view.
     */
    public final ClickAdapter mCallback1;
    public final ClickAdapter mCallback3;
    public final ClickAdapter mCallback2;

    public ProductDetailBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ProductDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3],
                (View) bindings[1],
                (ImageView) bindings[4],
                (Button) bindings[2],
                (RecyclerView) bindings[7]);
        TextView addToCartText = (TextView) bindings[5];
        ConstraintLayout buttonsLayout = (ConstraintLayout) bindings[8];
        NestedScrollView rootScrollview = (NestedScrollView) bindings[6];
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.handleView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new ClickAdapter(this, 1);
        this.mCallback3 = new ClickAdapter(this, 3);
        this.mCallback2 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the minus observable and 1 is the basket observable, matching the
        // updateRegistration calls in executeBindings. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableBoolean ViewModelIsPlusAddEnabled = (ObservableBoolean) object;
            // fieldId 0 means the whole observable changed, and it is the only case that marks the
            // mask.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                }
            }
            return changed;
        }
        ObservableBoolean ViewModelIsMinusAddEnabled = (ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setSheetItem(CaldaVelViewModel ViewModel) {
        // Replacing the model sets bit 0x4, so executeBindings re-reads both observables and moves
        // the registrations to the new model's observables.
        this.sheetItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        CaldaVelViewModel viewModel = this.sheetItem;
        // 0xf covers every input bit, so any change recomputes the basket value.
        long viewModelDirtyFlags = dirtyFlags & 0xfL;
        boolean backgroundVisible = false;
        boolean isPlusAddEnabledValue;

        if (viewModelDirtyFlags != 0) {
                ObservableBoolean ViewModelIsPlusAddEnabled;
                if (viewModel != null) {
                    ViewModelIsPlusAddEnabled = viewModel.isBasketVisible();
                } else {
                    ViewModelIsPlusAddEnabled = null;
                }
                // Registration slot 1 follows the model's basket observable. Passing null when
                // there is no model removes the listener on the previous observable.
                updateRegistration(1, ViewModelIsPlusAddEnabled);
                if (ViewModelIsPlusAddEnabled != null) {
                    isPlusAddEnabledValue = ViewModelIsPlusAddEnabled.get();
                } else {
                    isPlusAddEnabledValue = false;
                }
                if(viewModelDirtyFlags != 0) {
                    if(isPlusAddEnabledValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        } else {
            isPlusAddEnabledValue = false;
        }

        boolean isMinusAddEnabledValue;
        // The minus observable is read and registered only when the basket value is false (bit
        // 0x10), because the visibility expression below does not need it when the basket value is
        // true.
        if ((dirtyFlags & 0x10L) != 0) {
                ObservableBoolean ViewModelIsMinusAddEnabled;
                if (viewModel != null) {
                    ViewModelIsMinusAddEnabled = viewModel.isMinusAddEnabled;
                } else {
                    ViewModelIsMinusAddEnabled = null;
                }
                updateRegistration(0, ViewModelIsMinusAddEnabled);
                if (ViewModelIsMinusAddEnabled != null) {
                    isMinusAddEnabledValue = ViewModelIsMinusAddEnabled.get();
                } else {
                    isMinusAddEnabledValue = false;
                }
        } else {
            isMinusAddEnabledValue = false;
        }
        long changedFlags = dirtyFlags & 0xfL;
        if (changedFlags != 0) {
            // shown while either plus-add or minus-add is enabled
            backgroundVisible = !isPlusAddEnabledValue ? isMinusAddEnabledValue : true;
        }
        // Click listeners are attached only on the full rebind after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback3);
            this.confirmButton.setOnClickListener(mCallback1);
        }
        if (changedFlags != 0) {
            ViewExtensionsKt.animateVisibility(this.handleView, backgroundVisible, null, null);
        }
        // The mask 0xe leaves out 0x1 because a minus change cannot alter the icon's visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.animateVisibility(this.iconView, isPlusAddEnabledValue, null, null);
        }
    }

    /**
     * Each case reads the model once. If the sheet is expanded, the model's listener runs first,
     * and then a signal is emitted: confirm (1) sends the dismiss signal, while close (2) and icon
     * (3) both send the add-to-basket signal. A null model makes the click do nothing.
     */
    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        CaldaVelViewModel viewModel = this.sheetItem;
        boolean viewModelJavaLangObjectNull = false;

        switch(callbackArg_1) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModel.isExpanded.get()) {
                        viewModel.listener.onClick();
                    }
                    viewModel.getDismissSignal().onNext(SingletonHolder.instance);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModel.isExpanded.get()) {
                        viewModel.listener.onClick();
                    }
                    viewModel.getAddToBasketSignal().onNext(SingletonHolder.instance);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModel.isExpanded.get()) {
                        viewModel.listener.onClick();
                    }
                    viewModel.getAddToBasketSignal().onNext(SingletonHolder.instance);
                }
                break;
            }
        }
    }
}
