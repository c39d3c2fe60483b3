/*
 * Binds a personalized store cell. setViewModel and setItem store their values and mark bits 1 and
 * 2, and invalidateAll marks bit 4. executeBindings uses the item to choose the button label and
 * to show the title, image and store name only when the item has a store. Clicks on the title and
 * on the button come back through two ClickAdapters with ids 1 and 2. onItemClick then pushes
 * either a select-store event or a StoreProductsDestination onto the view model's subjects.
 */
package app.binding;

import app.home.banner.HomeCellFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import app.settings.SingletonHolder;
import navigation.StoreProductsDestination;

import java.util.List;
import java.util.Locale;

public final class HomeFeatureBinding extends TextImageBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the view model, 2 the item and 4 a full rebind; only synchronized(this) code
     * touches the field.
     */
    public long dirtyFlags = -1L;
    public final Button actionButton;
    public final ClickAdapter mCallback1;
    public final ClickAdapter mCallback2;

    static {
        // These three views carry no binding tags, so their ids are mapped to slots 5, 6 and 7.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.description, 6);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.barrier, 7);
    }

    public HomeFeatureBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HomeFeatureBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapFields) {
        super(bindingComponent, root, (TextView) mapFields[2], (ImageView) mapFields[3], (TextView) mapFields[1]);
        Barrier barrier = (Barrier) mapFields[7];
        TextView textView2 = (TextView) mapFields[6];
        TextView textView4 = (TextView) mapFields[5];
        this.titleView.setTag(null);
        ((ConstraintLayout) mapFields[0]).setTag(null);
        this.actionButton = (Button) mapFields[4];
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // Ids 1 and 2 come back to onItemClick as its position: 1 from the title and 2 from the
        // action button, as wired in executeBindings.
        this.mCallback1 = new ClickAdapter(this, 1);
        this.mCallback2 = new ClickAdapter(this, 2);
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
            // Bit 4 falls inside both masks executeBindings tests (4 and 6), so a full rebind sets
            // the listeners and every visibility and text.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The switch is on the ClickAdapter id, not on a list position.
        switch (position) {
            case 1: {
                HomeViewModel homeViewModel = this.mViewModel;
                if (homeViewModel != null) {
                    // A title click always asks to pick a store, whatever the item holds.
                    homeViewModel.selectStoreEvents.onNext(SingletonHolder.INSTANCE);
                }
                return;
            }
            case 2: {
                HomeViewModel viewModel = this.mViewModel;
                HomeCellFactory.PersonalizedStoreItemData personalizedStoreItemData = this.mItem;
                if (viewModel != null) {
                    // A null item falls back to the select-store event.
                    if (personalizedStoreItemData != null && personalizedStoreItemData.hasStore()) {
                        String str = "";
                        // A null store id becomes the empty string before it goes into the
                        // destination.
                        String storeId = personalizedStoreItemData.storeId;
                        if (storeId == null) {
                            storeId = "";
                        }
                        boolean filterFlag = viewModel.storeFilterFlag;
                        List<String> filterValues = viewModel.storeFilterValues;
                        String filterKey = viewModel.storeFilterKey;
                        String lowerFilterKey;
                        if (filterKey != null) {
                            // Locale.ROOT makes the lower-casing the same on every device locale;
                            // for example "Category" becomes "category". A null key becomes "".
                            lowerFilterKey = filterKey.toLowerCase(Locale.ROOT);
                        } else {
                            lowerFilterKey = null;
                        }
                        String filterKeyArg = lowerFilterKey != null ? lowerFilterKey : str;
                        StoreProductsDestination destination =
                                new StoreProductsDestination(storeId, filterKeyArg, filterValues, filterFlag);
                        viewModel.storeProductsEvents.onNext(destination);
                    } else {
                        viewModel.selectStoreEvents.onNext(SingletonHolder.INSTANCE);
                    }
                }
                return;
            }
            // Any other id is ignored.
            default:
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int localFieldObj) {
        // No observable fields are registered, so notifications are never handled.
        return false;
    }

    @Override
    public final void setItem(HomeCellFactory.PersonalizedStoreItemData item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Property id 23 is announced for the item; setViewModel announces id 156.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeCellFactory.PersonalizedStoreItemData item = this.mItem;
        // Mask 6 covers an item change (2) and a full rebind (4). A view-model change alone (bit
        // 1) updates no view, because the model is read only in onItemClick.
        long itemFlags = dirtyFlags & 6L;
        boolean titleVisible = false;
        boolean imageVisible;
        boolean storeNameVisible;
        String storeName;
        String buttonText;
        if (itemFlags != 0L) {
            boolean hasStore = false;
            if (item != null) {
                // The single hasStore() result drives the title, image and store-name visibility
                // together.
                storeNameVisible = item.hasStore();
                storeName = item.storeName;
                hasStore = item.hasStore();
                imageVisible = item.hasStore();
                titleVisible = item.hasStore();
            } else {
                // A null item hides all three views and clears the store name.
                storeNameVisible = false;
                titleVisible = false;
                imageVisible = false;
                storeName = null;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= hasStore ? 16L : 8L;
            }
            // With a store the button reads the view-more-by-store text; otherwise it reads the
            // select-store text. Both strings come from the button's resources.
            buttonText = this.actionButton.getResources()
                    .getString(hasStore
                    ? com.dorritor.ja.catalogue.R.string.text_personalization_frequently_visited_store_view_more_recommended_by_store
                    : com.dorritor.ja.catalogue.R.string.text_search_filter_select_store);
        } else {
            storeNameVisible = false;
            imageVisible = false;
            buttonText = null;
            storeName = null;
        }
        if ((4L & dirtyFlags) != 0L) {
            // The listeners are attached only on a full rebind, so they are set once per
            // invalidateAll.
            this.titleView.setOnClickListener(this.mCallback1);
            this.actionButton.setOnClickListener(this.mCallback2);
        }
        // Both setText calls go through TextViewBindingAdapter. A null store name therefore
        // reaches the subtitle as-is.
        if ((dirtyFlags & 6L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.titleView, titleVisible, null, null);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            ViewExtensionsKt.animateVisibility(this.imageView, imageVisible, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, storeName);
            ViewExtensionsKt.animateVisibility(this.subtitleView, storeNameVisible, null, null);
        }
    }
}
