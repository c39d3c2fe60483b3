/*
 * Binds the search results header to a BaseProductListPresenter. The primary label shows either a
 * "searching" text or the result count, the secondary label is a retry button shown on error, and
 * the divider and container elevation follow dividerShown. An included progress-bar binding
 * follows the loading-visible flag. Five observables (local ids 0 to 4), the model setter and
 * invalidateAll each own a bit in mDirtyFlags. executeBindings tests masks over those bits and
 * also ORs in branch bits so the count is formatted only when not searching. The included binding
 * is invalidated, checked and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class SearchResultBinding2 extends PriceRowBinding implements ClickAdapter.ClickListener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public final ClickAdapter mRetryCallback;
    public final FlagBindingBase progressBinding;
    /**
     * Bits: 1 error, 2 product count, 4 loading, 8 divider, 16 loading-visible, 32 model, 64 full
     * rebind; bits 128 to 1024 are set only inside executeBindings as branch markers.
     */
    public long mDirtyFlags;

    static {
        // Nine slots; setIncludes places the binding of the view_progressbar layout included in
        // slot 0's view into slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        String[] names = {"view_progressbar"};
        INCLUDES.setIncludes(0, names, new int[]{4}, new int[]{com.dorritor.ja.catalogue.R.layout.view_progressbar});
        VIEW_ID_MAP = new SparseIntArray();
        // The four guidelines fill slots 5 to 8 and are found by id rather than by tag.
        VIEW_ID_MAP.put(R.id.top_edge, 5);
        VIEW_ID_MAP.put(R.id.bottom_edge, 6);
        VIEW_ID_MAP.put(R.id.start_edge, 7);
        VIEW_ID_MAP.put(R.id.end_edge, 8);
    }

    public SearchResultBinding2(View root, DataBindingComponent dc) {
        this(root, dc, mapBindings(dc, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private SearchResultBinding2(View root, DataBindingComponent dc, Object[] arr) {
        super(dc, root, (ConstraintLayout) arr[0], (TextView) arr[1], (TextView) arr[2], (View) arr[3]);
        this.mDirtyFlags = -1L;
        Guideline bottomEdge = (Guideline) arr[6];
        Guideline endEdge = (Guideline) arr[8];
        Guideline startEdge = (Guideline) arr[7];
        Guideline topEdge = (Guideline) arr[5];
        this.container.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.progressBinding = (FlagBindingBase) arr[4];
        if (this.progressBinding != null) {
            // Makes the included progress binding part of this binding, so it is rebound along
            // with it.
            setContainedBinding(this.progressBinding);
        }
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mRetryCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included progress binding counts as pending here, even when this
        // binding's own bits are clear.
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 64, so this alone refreshes all views,
            // and the included binding is invalidated too.
            this.mDirtyFlags = 64;
        }
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits as follows: 0 error, 1 count, 2 loading, 3 divider, 4
        // loading-visible; only field id 0 reports count.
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
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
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
            // Bit 32 appears in every data mask, so a new model re-reads all five observables.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseProductListPresenter state = this.model;
        float elevation = 0.0F;
        boolean secondaryLabelHidden;
        boolean searching;
        boolean dividerVisible;
        boolean loading;
        // 127 covers bits 1 to 64; when none are set, every flag keeps its false default.
        if ((127 & j) != 0) {
            if ((97 & j) != 0) {
                ObservableBoolean secondaryShownField = state != null ? state.isErrorVisible() : null;
                updateRegistration(0, secondaryShownField);
                // The retry label is hidden when the error flag is false. With a null model the
                // field is null, get falls back to false, and the label is hidden.
                secondaryLabelHidden = !(secondaryShownField != null ? secondaryShownField.get() : false);
            } else {
                secondaryLabelHidden = false;
            }
            // 102 is bits 2, 4, 32 and 64, so a count change also re-evaluates searching, and with
            // it the label text.
            long searchingDirty = j & 102;
            if (searchingDirty != 0) {
                ObservableBoolean searchingField = state != null ? state.isLoading() : null;
                updateRegistration(2, searchingField);
                if (searchingField != null) {
                    searching = searchingField.get();
                } else {
                    searching = false;
                }
                if (searchingDirty != 0) {
                    if (searching) {
                        // 1024 marks searching and 512 marks not searching. Only 512 lets the
                        // count be read and formatted below.
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
            } else {
                searching = false;
            }
            long dividerDirty = j & 104;
            if (dividerDirty != 0) {
                ObservableBoolean dividerField = state != null ? state.dividerShown : null;
                updateRegistration(3, dividerField);
                if (dividerField != null) {
                    dividerVisible = dividerField.get();
                } else {
                    dividerVisible = false;
                }
                if (dividerDirty != 0) {
                    j |= dividerVisible ? 256 : 128;
                }
                if (dividerVisible) {
                    // Elevation is 2 while the divider is shown and stays 0 otherwise.
                    elevation = 2.0F;
                }
            } else {
                dividerVisible = false;
            }
            if ((112 & j) != 0) {
                ObservableBoolean stateLoading = state != null ? state.isLoadingVisible() : null;
                updateRegistration(4, stateLoading);
                if (stateLoading != null) {
                    loading = stateLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            secondaryLabelHidden = false;
            loading = false;
            dividerVisible = false;
            searching = false;
        }
        String primaryLabelText;
        if ((512 & j) != 0) {
            // Reached only when not searching. With a null model the count falls back to 0, so "0"
            // is formatted into text_search_result_num.
            ObservableInt resultCount = state != null ? state.getProductCount() : null;
            updateRegistration(1, resultCount);
            String countText = String.valueOf(resultCount != null ? resultCount.get() : 0);
            primaryLabelText = this.primaryLabel.getResources().getString(R.string.text_search_result_num, countText);
        } else {
            primaryLabelText = null;
        }
        long textDirty = j & 102;
        if (textDirty != 0) {
            // While searching, the label shows text_searching. In that case 512 was not set, so
            // primaryLabelText was still null at this point.
            if (searching) {
                primaryLabelText = this.primaryLabel.getResources().getString(R.string.text_searching);
            }
        } else {
            primaryLabelText = null;
        }
        if ((j & 104) != 0) {
            // View.setElevation exists only from API 21, so older devices keep a flat container.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.container.setElevation(elevation);
            }
            ViewExtensionsKt.animateVisibility(this.divider, dividerVisible, null, null);
        }
        if (textDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryLabelText);
        }
        if ((64 & j) != 0) {
            this.secondaryLabel.setOnClickListener(this.mRetryCallback);
        }
        if ((97 & j) != 0) {
            // Mask 97 (bits 1, 32, 64) matches the one used to compute secondaryLabelHidden above.
            ViewExtensionsKt.setInvisible(this.secondaryLabel, secondaryLabelHidden);
        }
        if ((j & 112) != 0) {
            // Forwards the loading-visible flag to the included progress binding.
            this.progressBinding.setEnabledFlag(loading);
        }
        // Runs the included binding's pending work in this same pass, so the flag set just above
        // takes effect now.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public final void onItemClick(View view, int state) {
        // Only one adapter (id 1) exists, so the id is not checked. A click emits on the retry
        // subject and then calls onRetryRequested, and is ignored while the model is null.
        BaseProductListPresenter model = this.model;
        if (model != null) {
            SingletonHolder instance = SingletonHolder.instance;
            model.getRetrySubject().onNext(instance);
            model.onRetryRequested();
        }
    }
}
