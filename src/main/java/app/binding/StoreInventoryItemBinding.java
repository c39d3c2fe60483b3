/*
 * Binds a store-inventory row made of a title, a marker image, a subtitle that acts as a
 * select-store or change-store button, and a container whose visibility follows a feature flag.
 * The presenter's selected-store field is observed. executeBindings derives the title text, its
 * color, the button label and the marker from whether a store is selected and has a non-empty
 * name. Tapping the subtitle sends a value on the presenter's store-change subject through
 * onItemClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.settings.UiState;
import app.events.Signal;
import productlist.BaseProductListPresenter;
import app.catalogue.model.ProductAggregations2;

public final class StoreInventoryItemBinding extends TitleImageBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits are: selected-store field change 1, presenter set 2, full refresh 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    public final ClickAdapter storeClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.divider, 4);
    }

    public StoreInventoryItemBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots: 0 is the container, 1 the title, 2 the marker image, 3 the subtitle and 4
        // the divider, which is located by id only.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private StoreInventoryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        subtitleView.setTag(null);
        imageView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.storeClickListener = new ClickAdapter(this, 1);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        BaseProductListPresenter productListViewModel = this.mProductListViewModel;
        if (productListViewModel != null) {
            // The value pushed is the shared SingletonHolder.instance, not the store itself, and
            // nothing is sent if no presenter is set.
            productListViewModel.getStoreChangeSubject().onNext(app.settings.SingletonHolder.instance);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field 0, the selected-store field, is observed, and only its fieldId 0 change
        // sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setProductListViewModel(BaseProductListPresenter productListViewModel) {
        this.mProductListViewModel = productListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseProductListPresenter productListViewModel = this.mProductListViewModel;
        // Mask 7 means any of the three bits reruns the store lookup.
        long storeFlags = dirty & 7L;
        boolean noStoreSelected = false;
        ProductAggregations2.Store2 store;
        boolean storeMissing;
        boolean inventoryVisible;
        if (storeFlags != 0L) {
            ObservableField<?> storeField;
            if (productListViewModel != null) {
                storeField = productListViewModel.getSelectedStore();
            } else {
                storeField = null;
            }
            // Registering slot 0 makes a later change of the selected store arrive in
            // onFieldChange.
            updateRegistration(0, storeField);
            if (storeField != null) {
                store = (ProductAggregations2.Store2) storeField.get();
            } else {
                store = null;
            }
            storeMissing = store == null;
            // A present store adds bit 8 and a missing one adds 0x10; only bit 8 is tested later,
            // to decide whether to read the name.
            if (storeFlags != 0L) {
                if (storeMissing) {
                    dirty |= 0x10L;
                } else {
                    dirty |= 8L;
                }
            }
            // The feature flag is reread only when the presenter changes or on a full refresh, not
            // when only the selected store changes. A null presenter or a null configuration
            // leaves the container hidden.
            if ((dirty & 6L) != 0L) {
                app.settings.FeatureFlagsConfiguration featureFlags;
                if (productListViewModel != null) {
                    featureFlags = productListViewModel.getFeatureFlagsConfiguration();
                } else {
                    featureFlags = null;
                }
                if (featureFlags != null) {
                    inventoryVisible = featureFlags.isStoreInventoryEnabled();
                } else {
                    inventoryVisible = false;
                }
            } else {
                inventoryVisible = false;
            }
        } else {
            inventoryVisible = false;
            storeMissing = false;
            store = null;
        }
        String storeNameText;
        boolean nameEmpty;
        if ((8L & dirty) != 0L) {
            if (store != null) {
                storeNameText = store.displayName;
            } else {
                storeNameText = null;
            }
            // A null name does not count as empty here, so such a store still takes the
            // change-store path.
            nameEmpty = storeNameText != null ? storeNameText.isEmpty() : false;
        } else {
            nameEmpty = false;
            storeNameText = null;
        }
        long textFlags = dirty & 7L;
        String buttonText;
        int nameColor;
        boolean markerVisible;
        if (textFlags != 0L) {
            // A missing store is treated the same as an empty name.
            if (storeMissing) {
                nameEmpty = true;
            }
            if (textFlags != 0L) {
                if (nameEmpty) {
                    dirty = dirty | 0x40L | 0x100L | 0x400L;
                } else {
                    dirty = dirty | 0x20L | 0x80L | 0x200L;
                }
            }
            // Example: with no store selected, nameEmpty is true, so the marker hides, the button
            // shows the select-store text and the title uses the secondary color. A store with a
            // non-empty name shows the marker, the change-store text and primary_black.
            markerVisible = !nameEmpty;
            buttonText = subtitleView.getResources()
                    .getString(nameEmpty ? R.string.text_search_filter_select_store : R.string.text_search_filter_change_store);
            nameColor = nameEmpty ? ViewDataBinding.getColorFromResource(titleView, R.color.secondary) : ViewDataBinding.getColorFromResource(titleView, R.color.primary_black);
            noStoreSelected = nameEmpty;
        } else {
            markerVisible = false;
            nameColor = 0;
            buttonText = null;
        }
        // Bit 0x200 is set only for a non-empty name, and then the store's name becomes the title
        // text.
        if ((dirty & 0x200L) != 0L && store != null) {
            storeNameText = store.displayName;
        }
        long bindFlags = 7L & dirty;
        if (bindFlags != 0L) {
            // When there is no usable store name, the title shows the select-store message
            // instead.
            if (noStoreSelected) {
                storeNameText = titleView.getResources().getString(R.string.text_search_filter_select_store_message_01);
            }
        } else {
            storeNameText = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleView, buttonText);
            ViewExtensionsKt.animateVisibility(imageView, markerVisible, null, null);
            TextViewBindingAdapter.setText(titleView, storeNameText);
            titleView.setTextColor(nameColor);
        }
        if ((4L & dirty) != 0L) {
            // The click listener is attached only on a full refresh.
            subtitleView.setOnClickListener(this.storeClickListener);
        }
        if ((dirty & 6L) != 0L) {
            // The container hides when the store-inventory flag is off or cannot be read.
            ViewExtensionsKt.animateVisibility(this.container, inventoryVisible, null, null);
        }
    }
}
