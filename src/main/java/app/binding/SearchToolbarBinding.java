/*
 * Binds a coordinator-layout app bar with an included search-input toolbar to a SearchViewModel.
 * On a full rebind it hands the included binding six adapters that call back into this class, plus
 * an inverse listener that writes the edited query back into searchText, which makes the query
 * two-way. The observed loading and searchText fields, the state setter and invalidateAll set bits
 * that executeBindings uses to push the loading flag, the query and a feature flag into the
 * included binding. Every listener method reads the current state and does nothing while it is
 * null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.PropertyInverseListener;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

import app.oblanex.StringUtils;
import app.catalogue.binding.ActionAdapter;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.FocusChangeAdapter;
import app.catalogue.binding.TextWatcherAdapter;
import app.search3.SearchViewModel;
import app.settings.SingletonHolder;

public final class SearchToolbarBinding extends AppBarBinding7 implements ClickAdapter.ClickListener, FocusChangeAdapter.FocusChangeListener, TextWatcherAdapter.TextListener, ActionAdapter.ActionListener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Holds the inverse listener last attached to the included binding, so it is swapped only when
     * it differs from mCallback.
     */
    public PropertyInverseListener mOldCallback;
    // Writes the query edited in the included toolbar back into the view model.
    public final PropertyInverseListener mCallback = new PropertyInverseListener() {
        @Override
        public final void onChange() {
            // Reads the included binding's query as it is at the moment of the change, not a
            // cached copy.
            String query = SearchToolbarBinding.this.contentBinding.queryText;
            SearchViewModel state = SearchToolbarBinding.this.state;
            if (state != null) {
                ObservableField<String> searchText = state.getSearchText();
                if (searchText != null) {
                    searchText.set(query);
                }
            }
        }
    };
    public final ClickAdapter mClickCallback;
    public final ActionAdapter mClearCallback;
    public final ClickAdapter mNavCallback;
    public final FocusChangeAdapter mInputCallback;
    public final TextWatcherAdapter mSubmitCallback;
    public final ClickAdapter mSaveCallback;
    /**
     * Bits: 1 loading, 4 searchText, 16 state set, 64 full rebind; bit 2 is only set by
     * onFieldChange for local id 1.
     */
    public long mDirtyFlags;

    static {
        // Four slots; the view_search_toolbar layout included in slot 1 (the app bar) fills slot
        // 2, and the container is slot 3, found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        String[] names = {"view_search_toolbar"};
        INCLUDES.setIncludes(1, names, new int[]{2}, new int[]{com.dorritor.ja.catalogue.R.layout.view_search_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.dorritor.ja.catalogue.R.id.container, 3);
    }

    public SearchToolbarBinding(View root, DataBindingComponent dc) {
        this(root, dc, mapBindings(dc, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private SearchToolbarBinding(View root, DataBindingComponent dc, Object[] arr) {
        super(dc, root, (AppBarLayout) arr[1], (SearchInputBindingBase) arr[2]);
        this.mDirtyFlags = -1L;
        FrameLayout container = (FrameLayout) arr[3];
        this.appBar.setTag(null);
        ((CoordinatorLayout) arr[0]).setTag(null);
        ViewDataBinding included = this.contentBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        root.setTag(R.id.dataBinding, this);
        // Click ids 1, 5 and 6 select the branches in onItemClick. The focus id 3 and text id 4
        // are not read by their handlers.
        this.mClickCallback = new ClickAdapter(this, 5);
        this.mSaveCallback = new ClickAdapter(this, 6);
        this.mInputCallback = new FocusChangeAdapter(this, 3);
        this.mSubmitCallback = new TextWatcherAdapter(this, 4);
        this.mClearCallback = new ActionAdapter(this);
        this.mNavCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending here.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 64, so this refreshes everything, and the
            // included binding is invalidated too.
            this.mDirtyFlags = 64;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void bindAppBar() {
    }

    @Override
    public final void bindContent() {
    }

    @Override
    public final void setState(SearchViewModel state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String stateTwoText = null;
        boolean stateFourVisible = false;
        boolean stateOneVisible = false;
        SearchViewModel state = this.state;
        // 85 is bits 1, 4, 16 and 64. The sub-masks 81, 84 and 80 each combine one input with the
        // state and full-rebind bits.
        if ((85 & j) != 0) {
            if ((81 & j) != 0) {
                ObservableBoolean stateOne = state != null ? state.getLoading() : null;
                updateRegistration(0, stateOne);
                if (stateOne != null) {
                    stateOneVisible = stateOne.get();
                }
            }
            if ((84 & j) != 0) {
                ObservableField<String> stateTwo = state != null ? state.getSearchText() : null;
                updateRegistration(2, stateTwo);
                if (stateTwo != null) {
                    stateTwoText = stateTwo.get();
                }
            }
            if ((80 & j) != 0) {
                if (state != null) {
                    // The feature flag is not observed, so a later change shows only after
                    // setState or invalidateAll.
                    stateFourVisible = state.getFeatureFlagsConfiguration().isFeatureEnabled();
                }
            }
        }
        if ((64 & j) != 0) {
            // Adapters are passed to the included binding only on a full rebind, because they are
            // final.
            this.contentBinding.setClickAdapter(this.mNavCallback);
            this.contentBinding.setActionAdapter(this.mClearCallback);
            this.contentBinding.setFocusChangeAdapter(this.mInputCallback);
            this.contentBinding.setTextWatcherAdapter(this.mSubmitCallback);
            this.contentBinding.setTertiaryClickAdapter(this.mClickCallback);
            this.contentBinding.setSecondaryClickAdapter(this.mSaveCallback);
            PropertyInverseListener oldListener = this.mOldCallback;
            PropertyInverseListener newListener = this.mCallback;
            // mCallback is final, so after the first full rebind the old and new listeners are
            // equal and nothing is re-added.
            if (oldListener != newListener) {
                if (oldListener != null) {
                    this.contentBinding.removeOnPropertyChangedCallback(oldListener);
                }
                if (newListener != null) {
                    this.contentBinding.addOnPropertyChangedCallback(newListener);
                }
            }
        }
        if ((j & 80) != 0) {
            // The clear control is visible exactly when the feature flag is enabled; with a null
            // state it stays hidden.
            this.contentBinding.setClearVisible(stateFourVisible);
        }
        if ((j & 84) != 0) {
            // Pushes the view model's text into the included view, while mCallback carries user
            // edits back the other way.
            this.contentBinding.setQuery(stateTwoText);
        }
        if ((81 & j) != 0) {
            this.contentBinding.setVisible(stateOneVisible);
        }
        if ((j & 64) != 0) {
            // Records the attached listener so the next full rebind can compare against it.
            this.mOldCallback = this.mCallback;
        }
        // Executes the included binding's pending work now, so the values set above reach its
        // views in this same pass.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final void onItemClick(View view, int state) {
        SearchViewModel viewModel;
        // 1 emits on otherInput; 5 empties searchText and then emits on categoryInput; 6 emits on
        // suggestCategoryInput.
        switch (state) {
            case 1:
                viewModel = this.state;
                if (viewModel != null) {
                    viewModel.getOtherInput().c(SingletonHolder.instance);
                }
                return;
            case 5:
                viewModel = this.state;
                if (viewModel != null) {
                    viewModel.getSearchText().set("");
                    viewModel.getCategoryInput().c(SingletonHolder.instance);
                }
                return;
            case 6:
                viewModel = this.state;
                if (viewModel != null) {
                    viewModel.getSuggestCategoryInput().c(SingletonHolder.instance);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFocusChanged(int state, boolean focus) {
        SearchViewModel page = this.state;
        if (page != null) {
            // Gaining focus while not loading emits on listInput. Losing focus does nothing at
            // all.
            if (focus && !page.getLoading().get()) {
                page.getListInput().c(SingletonHolder.instance);
            }
            if (focus) {
                ObservableField<String> observable = page.getSearchText();
                // A null query is treated as "", and the trimmed text is written back; for example
                // "  shoes " becomes "shoes".
                String data = observable.get();
                if (data == null) {
                    data = "";
                }
                observable.set(kotlin.text.StringsKt.trim((CharSequence) data).toString());
            }
        }
    }

    @Override
    public final void onTextEntered(CharSequence text) {
        SearchViewModel model = this.state;
        if (model != null) {
            // Entered text is stored and emitted as a keyword exactly as typed, without trimming.
            model.getSearchText().set(text.toString());
            model.getKeywordInput().c(text.toString());
        }
    }

    @Override
    public final void perform() {
        SearchViewModel model = this.state;
        if (model != null) {
            ObservableField<String> observable = model.getSearchText();
            String data = observable.get();
            // A blank or null query skips the history step. Otherwise the text is trimmed, read
            // back, and emitted to historyInput, with "" for null.
            if (StringUtils.isNotBlank(data)) {
                ObservableField<String> observable2 = model.getSearchText();
                String data2 = observable2.get();
                if (data2 == null) {
                    data2 = "";
                }
                observable2.set(kotlin.text.StringsKt.trim((CharSequence) data2).toString());
                String data3 = observable.get();
                model.getHistoryInput().c(data3 != null ? data3 : "");
            }
            // categoryInput is emitted whether or not the query was blank.
            model.getCategoryInput().c(SingletonHolder.instance);
        }
    }
}
