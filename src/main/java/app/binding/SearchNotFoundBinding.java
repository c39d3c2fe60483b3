/*
 * Binds the "search not found" panel to a BaseProductListPresenter: three text rows act as buttons
 * for category browsing, store search and purchase history, and the whole panel shows or hides
 * with the visible flag. Setters and the observed purchaseHistoryVisible flag set bits in
 * mDirtyFlags and request a rebind. executeBindings then consumes those bits and updates only the
 * views whose inputs changed. Row clicks reach onItemClick through ClickAdapter instances with ids
 * 1 to 3, and each one signals the presenter and logs an event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class SearchNotFoundBinding extends ItemLabelBinding implements ClickAdapter.ClickListener {
    /**
     * Maps layout ids to slots of the array built by mapBindings: slots 0 to 5 are tagged bound
     * views and slots 6 to 11 are plain views located by id.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public final ClickAdapter mOtherMethodsCallback;
    public final ConstraintLayout rootConstraintLayout;
    public final ClickAdapter mCategoryCallback;
    public final ClickAdapter mStoreCallback;
    /**
     * Bits: 1 purchaseHistoryVisible changed, 2 model set, 4 visible set, 8 full rebind; every
     * read and write happens under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.search_by_other_methods, 6);
        VIEW_ID_MAP.put(R.id.border_1, 7);
        VIEW_ID_MAP.put(R.id.product_search_icon, 8);
        VIEW_ID_MAP.put(R.id.border_2, 9);
        VIEW_ID_MAP.put(R.id.store_icon, 10);
        VIEW_ID_MAP.put(R.id.border_4, 11);
    }

    public SearchNotFoundBinding(View root, DataBindingComponent dc) {
        // mapBindings walks the view tree once and fills 12 slots, which the private constructor
        // then casts by index.
        this(root, dc, mapBindings(dc, root, 12, null, VIEW_ID_MAP));
    }

    private SearchNotFoundBinding(View root, DataBindingComponent dc, Object[] arr) {
        super(dc, root, (View) arr[3], (ImageView) arr[4], (TextView) arr[1], (TextView) arr[5], (TextView) arr[2]);
        // invalidateAll at the end of the constructor overwrites this with 8.
        this.mDirtyFlags = -1L;
        View divider = (View) arr[7];
        View divider1 = (View) arr[9];
        View divider2 = (View) arr[11];
        ImageView icon = (ImageView) arr[8];
        TextView title = (TextView) arr[6];
        ImageView icon1 = (ImageView) arr[10];
        // Clears the layout tags that mapBindings used to locate these views.
        this.divider.setTag(null);
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) arr[0];
        this.rootConstraintLayout = constraintLayout;
        this.rootConstraintLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.valueLabel.setTag(null);
        // Registers this binding on the root view so later lookups from that view return it.
        root.setTag(R.id.dataBinding, this);
        // The id given to each adapter selects the branch in onItemClick: 1 category, 2 store, 3
        // other methods.
        this.mOtherMethodsCallback = new ClickAdapter(this, 3);
        this.mCategoryCallback = new ClickAdapter(this, 1);
        this.mStoreCallback = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both masks, 11 and 12, in executeBindings, so a full rebind
            // refreshes every view and attaches the click listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a change report with field id 0 marks bit 1; any other id is ignored and
                // returns false.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setModel(BaseProductListPresenter state) {
        this.model = state;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public final void setVisible(boolean state) {
        this.visible = state;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean dividerVisibility = false;
        BaseProductListPresenter state = this.model;
        boolean setupVisibility = this.visible;
        // 11 is bits 1, 2 and 8. updateRegistration(0, ...) moves the listener to the current
        // model's observable. With a null model it receives null and dividerVisibility stays
        // false.
        if ((11 & j) != 0) {
            ObservableBoolean visible = state != null ? state.purchaseHistoryVisible : null;
            updateRegistration(0, visible);
            if (visible != null) {
                dividerVisibility = visible.get();
            }
        }
        if ((11 & j) != 0) {
            // The divider, icon and subtitle row show and hide together with the purchase-history
            // flag.
            ViewExtensionsKt.animateVisibility(this.divider, dividerVisibility, null, null);
            ViewExtensionsKt.animateVisibility(this.icon, dividerVisibility, null, null);
            ViewExtensionsKt.animateVisibility(this.subtitleLabel, dividerVisibility, null, null);
        }
        // 12 is bits 4 and 8, so the panel's visibility is applied on setVisible or on a full
        // rebind.
        if ((12 & j) != 0) {
            ViewExtensionsKt.animateVisibility(this.rootConstraintLayout, setupVisibility, null, null);
        }
        // Listeners are attached only on a full rebind, because the adapters are final and never
        // change.
        if ((j & 8) != 0) {
            this.titleLabel.setOnClickListener(this.mCategoryCallback);
            this.subtitleLabel.setOnClickListener(this.mOtherMethodsCallback);
            this.valueLabel.setOnClickListener(this.mStoreCallback);
        }
    }

    @Override
    public final void onItemClick(View view, int action) {
        BaseProductListPresenter viewModel;
        // Clicks are ignored while the model is null. Each branch emits SingletonHolder.instance
        // on its presenter stream and then logs an event name and label.
        switch (action) {
            case 1:
                viewModel = this.model;
                if (viewModel != null) {
                    viewModel.categoryInput.onNext(SingletonHolder.instance);
                    viewModel.logSearchNotFound("click_searchnotfound_category", "category");
                }
                return;
            case 2:
                viewModel = this.model;
                if (viewModel != null) {
                    viewModel.getStoreScreenSubject().onNext(SingletonHolder.instance);
                    viewModel.logSearchNotFound("click_searchnotfound_searchstore", "searchstore");
                }
                return;
            case 3:
                viewModel = this.model;
                if (viewModel != null) {
                    viewModel.purchaseHistoryInput.onNext(SingletonHolder.instance);
                    viewModel.logSearchNotFound("click_searchnotfound_purchasehistory", "purchasehistory");
                }
                return;
            default:
                return;
        }
    }
}
