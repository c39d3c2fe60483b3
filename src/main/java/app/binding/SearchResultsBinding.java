/*
 * Binds a filter view model to a search-results screen and routes its two click targets back to
 * the model. The observables for the selection marker, the selection and the checked count each
 * set a dirty bit, and executeBindings uses masks to refresh only the views that depend on changed
 * values. Clicks arrive through ClickAdapter instances, which call onItemClick with their id: 1
 * clears every filter and searches again, and 2 asks the model for an update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.FilterViewModel2;
import app.settings.SingletonHolder;
import app.util.AppSettings;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class SearchResultsBinding extends HomeScreenBinding implements ClickAdapter.ClickListener {

    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    public final ClickAdapter clearFiltersClick;
    /**
     * Bits: 1 marker, 2 selection, 4 checked count, 8 view model, 16 full invalidate. Masks 25, 26
     * and 28 each combine one observable bit with 8 and 16.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter refreshClick;

    static {
        VIEW_ID_INDICES.put(R.id.headerView, 5);
        VIEW_ID_INDICES.put(com.dorritor.ja.catalogue.R.id.title, 6);
        VIEW_ID_INDICES.put(R.id.sections, 7);
        VIEW_ID_INDICES.put(R.id.bottomView, 8);
        VIEW_ID_INDICES.put(R.id.snackbarView, 9);
    }

    public SearchResultsBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_ID_INDICES));
    }

    private SearchResultsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (Button) bindings[2], (ProgressBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (CoordinatorLayout) bindings[9], (RecyclerView) bindings[7], bindingComponent);
        this.retryButton.setTag(null);
        this.errorText.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids given here must match the cases in onItemClick: 2 is the retry refresh and 1
        // clears the filters.
        this.refreshClick = new ClickAdapter(this, 2);
        this.clearFiltersClick = new ClickAdapter(this, 1);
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
            // Bit 16 alone satisfies every mask and is also the only bit that attaches the retry
            // listener.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 marker, 1 selection, 2 count. Only
        // fieldId 0 marks a change.
        switch (localFieldId) {
            case 0:
                ObservableBoolean markerFlag = (ObservableBoolean) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                ObservableBoolean selectionFlag = (ObservableBoolean) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                ObservableInt countField = (ObservableInt) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(FilterViewModel2 filterViewModel2) {
        this.viewModel = filterViewModel2;
        synchronized (this) {
            // Bit 8 re-reads the three observables from the new model. The retry listener is not
            // reattached, but the click handler reads this.viewModel when clicked, so it still
            // reaches the new model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String resultCountText;
        boolean hasSelection;
        boolean showMarker;
        int selectionColor;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are read and cleared in one locked step, so changes made during this pass
            // schedule another pass.
            this.dirtyFlags = 0L;
        }
        FilterViewModel2 filterViewModel = this.viewModel;
        if ((31 & flags) != 0) {
            if ((25 & flags) != 0) {
                ObservableBoolean markerFlag = filterViewModel != null ? filterViewModel.getHasSelectionMarker() : null;
                updateRegistration(0, markerFlag);
                if (markerFlag != null) {
                    showMarker = markerFlag.get();
                } else {
                    showMarker = false;
                }
            } else {
                showMarker = false;
            }
            // The selection flag picks the errorText colour: secondary_teal when set,
            // tertiary_gray_150 otherwise.
            if ((flags & 26) != 0) {
                ObservableBoolean selectionFlag = filterViewModel != null ? filterViewModel.getHasSelection() : null;
                updateRegistration(1, selectionFlag);
                if (selectionFlag != null) {
                    hasSelection = selectionFlag.get();
                } else {
                    hasSelection = false;
                }
                if ((26 & flags) != 0) {
                    if (hasSelection) {
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
                selectionColor = ViewDataBinding.getColorFromResource(this.errorText, hasSelection ? R.color.secondary_teal : R.color.tertiary_gray_150);
            } else {
                hasSelection = false;
                selectionColor = 0;
            }
            if ((28 & flags) != 0) {
                ObservableInt countField = filterViewModel != null ? filterViewModel.getCheckedCount() : null;
                updateRegistration(2, countField);
                // A missing count observable counts as 0. A count of 3, for example, formats
                // text_search_result_num with 3 for the title.
                int count = countField != null ? countField.get() : 0;
                resultCountText = this.titleText.getResources().getString(R.string.text_search_result_num, Integer.valueOf(count));
            } else {
                resultCountText = null;
            }
        } else {
            selectionColor = 0;
            showMarker = false;
            resultCountText = null;
            hasSelection = false;
        }
        if ((16 & flags) != 0) {
            // The retry listener is attached only on a full invalidate, since it depends on no
            // observable.
            AppSettings.setClickListener(this.retryButton, this.refreshClick);
        }
        if ((26 & flags) != 0) {
            this.errorText.setTextColor(selectionColor);
            // The clear-filters listener is passed together with the selection flag each time the
            // selection changes.
            BindingAdapters.setOnClick(this.errorText, this.clearFiltersClick, hasSelection);
        }
        if ((28 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, resultCountText);
        }
        if ((flags & 25) != 0) {
            // The progress bar's visibility follows the selection-marker flag and is false when
            // there is no model.
            ViewExtensionsKt.animateVisibility(this.progressBar, showMarker, null, null);
        }
    }

    @Override
    public final void onItemClick(View view, int clickId) {
        // Ids other than 1 and 2 are ignored, as is any click while no view model is set.
        if (clickId != 1) {
            if (clickId == 2) {
                FilterViewModel2 filterViewModel = this.viewModel;
                if (filterViewModel != null) {
                    filterViewModel.getUpdateRequests().emit(SingletonHolder.instance);
                }
            }
        } else {
            FilterViewModel2 filterViewModel = this.viewModel;
            if (filterViewModel != null) {
                // All four filter collections are emptied before the count, search and selection
                // updates run, so those calls see no filters.
                filterViewModel.categoryFilters.clear();
                filterViewModel.sizeFilters.clear();
                filterViewModel.colorFilters.clear();
                filterViewModel.priceFilters.clear();
                filterViewModel.updateCheckedCount();
                filterViewModel.search();
                filterViewModel.updateSelection();
            }
        }
    }
}
