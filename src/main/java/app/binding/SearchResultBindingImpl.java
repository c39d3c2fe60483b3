/*
 * Binds a filter result panel to a filter view model, a query string and a filter group name, and
 * turns two clicks into view model actions. executeBindings registers four observables from the
 * model (selection marker, has-selection, total count, checked count) in local slots 0 to 3. Their
 * changes reach onFieldChange, which sets the matching dirty bit and triggers another pass.
 * Has-selection decides whether the total count is read, and together they decide whether the
 * clear action is enabled and which title color applies.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.FilterViewModel2;
import app.search2.SearchFilterGroup;
import kotlin.jvm.internal.Intrinsics;
import views.ViewVisibilityUtils;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class SearchResultBindingImpl extends CheckoutBinding implements ClickAdapter.ClickListener {

    /**
     * Untagged views found by id fill slots 6 to 9; of these, slots 7 and 9 are passed to the
     * parent.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.headerView, 6);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.section, 7);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.bottomView, 8);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.snackbarView, 9);
    }
    // listeners
    public final ClickAdapter applyListener;
    /**
     * Source ids 2 (apply) and 1 (clear) let onItemClick tell the two adapters apart.
     */
    public final ClickAdapter clearListener;
    /**
     * Replaced with 0x80 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public SearchResultBindingImpl(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private SearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , bindingComponent
            );
        this.button.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.captionView.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        // listeners
        applyListener = new ClickAdapter(this, 2);
        clearListener = new ClickAdapter(this, 1);
        // Runs after both adapters exist, because the full bind attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xaf, 0xa1, 0xa6, 0xa8,
                // 0x90, 0x80), so this single bit forces a full refresh.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId 0 means the whole
        // observable value changed; returning true asks for another binding pass.
        switch (localFieldId) {
            case 0: {
                // viewModel.hasSelectionMarker
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                // viewModel.hasSelection
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                // viewModel.totalCount
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                // viewModel.checkedCount
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        // The title feeds captionView through bit 0x10.
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        // Bit 0x40 is in no mask read by executeBindings; the subtitle is only read when the clear
        // listener fires.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public final void setModel(@androidx.annotation.Nullable FilterViewModel2 Model) {
        // Bit 0x20 makes the next pass read every observable from the new model and register it in
        // its slot, replacing the listeners on the old one.
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String query = this.mTitle;
        FilterViewModel2 viewModel = this.mModel;
        // Stays 1 only when something is selected and the total count is positive; otherwise it
        // becomes 0 below.
        int viewModelTotalCountGet = 1;
        int clearButtonEnabled = 0;
        boolean hasSelectionMarkerB;
        boolean androidDatabindingViewDataBindingSafeUnboxHasSelection;
        java.lang.String resultCountText;

        // 0xaf covers the full-bind bit, the model bit and the four observable bits; when none is
        // set, no model value is read.
        if ((dirtyFlags & 0xafL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasSelectionMarker = null;
                if (viewModel != null) {
                    viewModelHasSelectionMarker = viewModel.getHasSelectionMarker();
                }
                // Registering a null observable clears whatever listener slot 0 held before.
                updateRegistration(0, viewModelHasSelectionMarker);
                hasSelectionMarkerB = viewModelHasSelectionMarker != null ? viewModelHasSelectionMarker.get() : false;
            } else {
                hasSelectionMarkerB = false;
            }
            // 0xa6 means full bind, new model, or a change in has-selection or total count; the
            // enabled state depends on both observables, so either change recomputes it.
            long selectionFlags = dirtyFlags & 0xa6L;
            if (selectionFlags != 0) {
                androidx.databinding.ObservableBoolean viewModelHasSelection = null;
                if (viewModel != null) {
                    viewModelHasSelection = viewModel.getHasSelection();
                }
                updateRegistration(1, viewModelHasSelection);
                androidDatabindingViewDataBindingSafeUnboxHasSelection = viewModelHasSelection != null ? viewModelHasSelection.get() : false;
                if (selectionFlags != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxHasSelection) {
                            // 0x200 marks that something is selected, and the total count step
                            // below runs only under that bit.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                androidDatabindingViewDataBindingSafeUnboxHasSelection = false;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.databinding.ObservableInt viewModelCheckedCount = null;
                if (viewModel != null) {
                    viewModelCheckedCount = viewModel.getCheckedCount();
                }
                updateRegistration(3, viewModelCheckedCount);
                int checkedCount = viewModelCheckedCount != null ? viewModelCheckedCount.get() : 0;
                // A missing checked-count observable counts as 0 in the formatted text.
                resultCountText = this.subtitleView.getResources().getString(com.dorritor.ja.catalogue.R.string.text_search_result_num, Integer.valueOf(checkedCount));
            } else {
                resultCountText = null;
            }
        } else {
            hasSelectionMarkerB = false;
            androidDatabindingViewDataBindingSafeUnboxHasSelection = false;
            resultCountText = null;
        }

        // the total count is only observed while something is selected
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.ObservableInt viewModelTotalCount = null;
            if (viewModel != null) {
                viewModelTotalCount = viewModel.getTotalCount();
            }
            updateRegistration(2, viewModelTotalCount);
            // Example: with hasSelection true, a total count of 3 keeps the value at 1, while a
            // count of 0 or a null observable sets it to 0.
            if ((viewModelTotalCount != null ? viewModelTotalCount.get() : 0) <= 0) {
                viewModelTotalCountGet = 0;
            }
        } else {
            viewModelTotalCountGet = 0;
        }

        long selectionFlags = dirtyFlags & 0xa6L;
        int titleViewTextColor = 0;
        if (selectionFlags != 0) {
            if (androidDatabindingViewDataBindingSafeUnboxHasSelection) {
                // Example: selected with total 3 gives 1, so the title turns secondary_teal and
                // the clear click is enabled; total 0 gives tertiary_gray_150 and no click.
                clearButtonEnabled = viewModelTotalCountGet;
            }
            if (selectionFlags != 0) {
                dirtyFlags |= clearButtonEnabled != 0 ? 0x800L : 0x400L;
            }
            titleViewTextColor = ViewDataBinding.getColorFromResource(this.titleView, clearButtonEnabled != 0 ? com.dorritor.ja.catalogue.R.color.secondary_teal : com.dorritor.ja.catalogue.R.color.tertiary_gray_150);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // The apply listener never changes, so it is attached only on a full bind.
            ViewVisibilityUtils.setOnClick(this.button, this.applyListener);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
            // The clickable flag is passed along with clearListener, so attaching the listener and
            // enabling clicks always happen together.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleView, this.clearListener, clearButtonEnabled != 0);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, resultCountText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The progress bar is animated to visible while the selection marker is true, and
            // hidden otherwise.
            ViewExtensionsKt.animateVisibility(this.progressBar, hasSelectionMarkerB, null, null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, query);
        }
    }

    @Override
    public final void onItemClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        FilterViewModel2 viewModel = this.mModel;
        java.lang.String type = this.mSubtitle;
        // sourceId 1 comes from clearListener on the title view, and 2 from applyListener on the
        // button.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // clears the selection of the filter group named by type
                    if (Intrinsics.areEqual(type, SearchFilterGroup.TAXONOMY.name())) {
                        viewModel.clearTaxonomy();
                    } else if (Intrinsics.areEqual(type, SearchFilterGroup.SIZE.name())) {
                        viewModel.sizeSelections.clear();
                    } else if (Intrinsics.areEqual(type, SearchFilterGroup.COLOR.name())) {
                        viewModel.selectedColors.clear();
                    } else if (Intrinsics.areEqual(type, SearchFilterGroup.PRICE.name())) {
                        viewModel.priceSelections.clear();
                    } else if (Intrinsics.areEqual(type, SearchFilterGroup.OTHER.name())) {
                        viewModel.otherSelections.clear();
                    }
                    // Runs after the clear, so the selection state reflects the emptied group
                    // before the filters reload.
                    viewModel.updateSelectionState();
                    viewModel.reloadFilters();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes the shared SingletonHolder instance to c on the model's update
                    // requests.
                    viewModel.getUpdateRequests().c(app.settings.SingletonHolder.INSTANCE);
                }
                break;
            }
        }
    }
    /* flag mapping
        0x1L: viewModel.hasSelectionMarker
        0x2L: viewModel.hasSelection
        0x4L: viewModel.totalCount
        0x8L: viewModel.checkedCount
        0x10L: query
        0x20L: viewModel
        0x40L: type
        0x80L: all bindings
    */
}
