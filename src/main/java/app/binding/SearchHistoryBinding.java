/*
 * Drives a search-history screen from a SearchViewModel: its hasResults and isEmpty observables
 * control the visibility of an empty-state view and a progress bar, and an included header binding
 * is refreshed in the same pass. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, re-reads just the
 * observables those bits cover, re-registers them so later changes come back through
 * onFieldChange, and then updates the views. A GlobalNavViewModel receives tab indices through
 * onSelected.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.binding.SelectAdapter;
import app.favorite.bridge.SearchViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import home.GlobalNavViewModel;

public final class SearchHistoryBinding extends SearchBaseBinding implements SelectAdapter.SelectListener {
    /**
     * Six views are mapped; slot 4 is filled by the included history header layout, which sits
     * inside the root view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Dirty bits: 1 header, 2 hasResults, 4 isEmpty, 0x10 viewModel, 0x20 searchState and 0x40
     * full invalidation; -1 marks all dirty before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final SelectAdapter callback2;

    static {
        String[] layouts = {"view_search_history_header"};
        INCLUDES.setIncludes(0, layouts, new int[]{4}, new int[]{R.layout.view_search_history_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The trending words list has an id but no binding expression, so it is found by id and
        // mapped to slot 5.
        VIEWS_WITH_IDS.put(R.id.trending_words_list, 5);
    }

    public SearchHistoryBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the history list, 0 the container, 1
        // the progress bar, 4 the header, 2 the empty view and 5 the trending list.
        super(bindingComponent, root, (RecyclerView) bindings[3], (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[1], (SearchHistoryHeaderBinding) bindings[4], (TextView) bindings[2],
                (RecyclerView) bindings[5]);
        historyList.setTag(null);
        container.setTag(null);
        progressBar.setTag(null);
        // Make this binding the containing binding of the included header.
        ViewDataBinding binding = header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter is built with this binding as listener and id 1, and is set on the history
        // list as its scroll listener on full invalidation.
        callback2 = new SelectAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too, because
        // executeBindings also runs the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is inside every mask executeBindings tests, so this forces both observables
            // to be re-read and the scroll listener to be reattached; the header is invalidated
            // separately.
            mDirtyFlags = 64L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        // localFieldId is the slot given to updateRegistration: 1 for hasResults and 2 for
        // isEmpty, while 0 goes to the header handler. Only fieldId 0 sets a dirty bit; other
        // field ids are ignored and return false.
        switch (localFieldId) {
            case 0:
                ret = onChangeHeader((SearchHistoryHeaderBinding) object, fieldId);
                break;
            case 1:
                ret = onChangeSearchStateHasResults((ObservableBoolean) object, fieldId);
                break;
            case 2:
                ret = onChangeSearchStateIsEmpty((ObservableBoolean) object, fieldId);
                break;
        }
        return ret;
    }

    private boolean onChangeHeader(SearchHistoryHeaderBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchStateHasResults(ObservableBoolean searchStateHasResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchStateIsEmpty(ObservableBoolean searchStateIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(GlobalNavViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in no mask that executeBindings checks, so a new view model changes no
            // view; onSelected reads it at the moment it is called.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    /**
     * Publishes the selected position as a tab index; while no view model is set, the selection is
     * dropped.
     */
    @Override
    public final void onSelected(int position) {
        GlobalNavViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.publishTabIndex(position);
        }
    }

    @Override
    public final void setSearchState(SearchViewModel searchState) {
        this.searchState = searchState;
        synchronized (this) {
            // Example: 0x20 matches both 0x62 and 0x64, so a new state re-reads hasResults and
            // isEmpty but leaves the scroll listener alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchViewModel state = searchState;
        boolean viewModelIsEmpty = false;
        boolean viewModelHasResults;
        // 0x66 covers hasResults, isEmpty, searchState and full invalidation; each observable is
        // re-read only when its own bit or one of the last two bits is set.
        if ((0x66L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableBoolean hasResults;
                if (state != null) {
                    hasResults = state.getHasResults();
                } else {
                    hasResults = null;
                }
                // This replaces the observable held in slot 1, so after a state swap, updates come
                // only from the new state's observable, or from none when it is null.
                updateRegistration(1, hasResults);
                if (hasResults != null) {
                    viewModelHasResults = hasResults.get();
                } else {
                    viewModelHasResults = false;
                }
            } else {
                viewModelHasResults = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableBoolean isEmpty;
                if (state != null) {
                    isEmpty = state.isEmpty();
                } else {
                    isEmpty = null;
                }
                updateRegistration(2, isEmpty);
                if (isEmpty != null) {
                    viewModelIsEmpty = isEmpty.get();
                }
            }
        } else {
            viewModelHasResults = false;
        }
        if ((0x40L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setOnScrollListener(historyList, callback2);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            // A null state or a null observable leaves the value false before it is passed as the
            // visibility argument.
            ViewExtensionsKt.animateVisibility(progressBar, viewModelIsEmpty, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            ViewExtensionsKt.animateVisibility(emptyView, viewModelHasResults, null, null);
        }
        // Runs the header's own pending bindings after this binding's views are updated.
        executeBindingsOn(header);
    }
}
