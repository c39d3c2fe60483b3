/*
 * Keeps a bank search screen in step with a BankSearchViewModel. The query text flows both ways
 * between searchInput and the model's searchQuery, the empty flag shows or hides the clear button,
 * and the loading flag drives both the included progress bar and the search bar background.
 * Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose masks match. Focus, click and enter-key events come back through the three callback
 * interfaces and act on whichever model is set at that moment.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

import adapters.TextBindingUtils;
import app.bank.registration.BankSearchViewModel;
import callback.ClickHandler;
import callback.EnterKeyHandler;
import callback.FocusListenerImpl;
import app.events.AnalyticsEvent;
import app.consent.CheckToggleKeyListener;
import androidx.appcompat.content.res.AppCompatResources;
import views.ViewVisibilityUtils;

public final class BankListBinding extends AddressListBinding implements FocusListenerImpl.OnFocusChangeHandler, ClickHandler.ClickCallback, EnterKeyHandler.EnterKeyCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Focus events arrive in onFocusChange, which does not read the id given here.
     */
    public final FocusListenerImpl focusChangeListener;
    public final ClickHandler mCallback63;
    public final EnterKeyHandler mCallback64;
    public final ProgressBinding progressView;
    /**
     * The inverse half of the two-way text binding reads the current field text and writes it into
     * searchQuery. It does nothing while no model or no query field exists.
     */
    public final InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String text = TextBindingUtils.getText(searchInput);
            BankSearchViewModel bankSearchViewModel = BankListBinding.this.mAddressList;
            if (bankSearchViewModel != null) {
                ObservableField<String> searchQuery = bankSearchViewModel.getSearchQuery();
                if (searchQuery != null) {
                    searchQuery.set(text);
                }
            }
        }
    };
    /**
     * Bits: 1 isEmpty, 2 searchQuery, 4 and 8 the two registrations of isLoading, 16 a new model,
     * 32 a full refresh. It starts as all ones, and the constructor's invalidateAll then narrows
     * it to 32, which every mask in executeBindings contains.
     */
    public long dirtyFlags = -1L;
    public final ImageButton clearButton;

    static {
        // There are nine view slots in all, and the view in slot 1 (the app bar) holds the
        // progress bar include, which is mapped into slot 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"lib_payment_view_progressbar"}, new int[]{5}, new int[]{R.layout.lib_payment_view_progressbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views reached only by id get the fixed slots 6 to 8; slots 0 to 5 are filled from the
        // layout's binding tags and the include.
        sparseIntArray.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.bank_list, 8);
    }

    public BankListBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts into typed fields, so each cast must match the slot numbers set up
        // above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private BankListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppBarLayout) bindings[1], (RecyclerView) bindings[8], (EditText) bindings[3], (LinearLayout) bindings[2], (Toolbar) bindings[6]);
        ImageView searchIcon = (ImageView) bindings[7];
        // Each view's binding tag is cleared now that the view is captured. The root then stores
        // this binding under R.id.dataBinding so it can be looked up from the view.
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ProgressBinding progressBinding = (ProgressBinding) bindings[5];
        this.progressView = progressBinding;
        // A non-null include is registered as a child binding, so it is rebound together with this
        // one.
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        ImageButton imageButton = (ImageButton) bindings[4];
        this.clearButton = imageButton;
        imageButton.setTag(null);
        this.searchInput.setTag(null);
        this.emptyState.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 3 come back as the second argument of onFocusChange and onClick, and
        // neither method reads them.
        this.focusChangeListener = new FocusListenerImpl(this, 1);
        this.mCallback63 = new ClickHandler(this, 3);
        this.mCallback64 = new EnterKeyHandler(this);
        // Setting the full-refresh bit makes the first executeBindings install the listeners and
        // read every model value.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // The method checks its own bits under the same lock the writers use, and then asks the
        // included progress binding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, because bit 32 alone selects every branch in
            // executeBindings.
            this.dirtyFlags = 32L;
        }
        this.progressView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        Drawable contextDrawable;
        long j;
        boolean safeUnbox;
        String str;
        boolean safeUnbox2;
        boolean z;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // view updates sets fresh bits and gets its own later pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BankSearchViewModel bankSearchViewModel = this.mAddressList;
        String str2 = null;
        // The value 63 covers bits 1 to 32, and when none is set the model is not read and every
        // value falls back to null or false. Example: a searchQuery change sets only bit 2, so
        // only the branch masked by 50 runs and just the text field is rewritten.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                ObservableBoolean isEmpty = bankSearchViewModel != null ? bankSearchViewModel.isEmpty() : null;
                // updateRegistration ties slot 0 to the current model's isEmpty object, so a
                // replaced model moves the listener and a null model leaves the slot unregistered.
                updateRegistration(0, isEmpty);
                if (isEmpty != null) {
                    safeUnbox2 = isEmpty.get();
                } else {
                    safeUnbox2 = false;
                }
            } else {
                safeUnbox2 = false;
            }
            if ((50 & j) != 0) {
                ObservableField searchQuery = bankSearchViewModel != null ? bankSearchViewModel.getSearchQuery() : null;
                updateRegistration(1, searchQuery);
                if (searchQuery != null) {
                    str = (String) searchQuery.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((52 & j) != 0) {
                ObservableBoolean isBusy = bankSearchViewModel != null ? bankSearchViewModel.isLoading() : null;
                updateRegistration(2, isBusy);
                if (isBusy != null) {
                    safeUnbox = isBusy.get();
                } else {
                    safeUnbox = false;
                }
            } else {
                safeUnbox = false;
            }
            // Slots 2 and 3 both observe the same isLoading object. One change therefore sets bits
            // 4 and 8 through onFieldChange, and both the progress bar and the background update.
            if ((56 & j) != 0) {
                ObservableBoolean isLoading = bankSearchViewModel != null ? bankSearchViewModel.isLoading() : null;
                updateRegistration(3, isLoading);
                boolean safeUnbox3 = isLoading != null ? isLoading.get() : false;
                if ((j & 56) != 0) {
                    if (safeUnbox3) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                // isLoading is set from search-field focus in onFocusChange, so this switches
                // the bar between its focused and unfocused background.
                contextDrawable = AppCompatResources.getDrawable(this.emptyState.getContext(), safeUnbox3 ? R.drawable.lib_payment_bank_search_bar_focus_in : R.drawable.lib_payment_bank_search_bar_focus_out);
            } else {
                contextDrawable = null;
            }
            str2 = str;
            z = safeUnbox2;
        } else {
            contextDrawable = null;
            z = false;
            safeUnbox = false;
        }
        // The progress bar gets the isLoading value, or false when no model is set.
        if ((52 & j) != 0) {
            this.progressView.setLoading(safeUnbox);
        }
        // Listeners are installed only on a full refresh, because the callbacks look up
        // mAddressList when an event fires rather than when they are bound.
        if ((32 & j) != 0) {
            this.clearButton.setOnClickListener(this.mCallback63);
            this.searchInput.setOnFocusChangeListener(this.focusChangeListener);
            EditText editText = this.searchInput;
            // These Kotlin checks throw if either value is null, before the key listener is built.
            Intrinsics.checkNotNullParameter(editText, "<this>");
            Intrinsics.checkNotNullParameter(this.mCallback64, "onEnterKey");
            // Key events on searchInput pass through a CheckToggleKeyListener built around
            // mCallback64.
            editText.setOnKeyListener(new CheckToggleKeyListener(this.mCallback64, 2));
            // Registers searchTextCallback so that edits in the field reach searchQuery through
            // its onChange.
            TextBindingUtils.setTextWatcher(this.searchInput, null, this.searchTextCallback);
        }
        if ((49 & j) != 0) {
            // clearButton follows isEmpty: it is shown when the flag is true, and hidden when the
            // flag is false or no model is set.
            ViewVisibilityUtils.setVisible(this.clearButton, z, null, null);
        }
        if ((j & 50) != 0) {
            // Writing the model text back into the field completes the loop that
            // searchTextCallback starts from the other side.
            TextBindingUtils.setText(this.searchInput, str2);
        }
        if ((j & 56) != 0) {
            this.emptyState.setBackground(contextDrawable);
        }
        // The included progress binding runs its own pending updates after this binding's views
        // are done.
        executeBindingsOn(this.progressView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z;
        // Each registration slot maps to a bit: slot 0 (isEmpty) to 1, slot 1 (searchQuery) to 2,
        // slot 2 (isLoading) to 4 and slot 3 (isLoading) to 8. Only field id 0, a whole-object
        // change, marks anything. Other field ids and unknown slots return false, so no rebind is
        // scheduled.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        z = true;
                    }
                    return z;
                }
                ObservableBoolean loadingState = (ObservableBoolean) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    z = true;
                }
                return z;
            }
            ObservableField observableField = (ObservableField) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
                z = true;
            }
            return z;
        }
        ObservableBoolean observableBoolean2 = (ObservableBoolean) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            z = true;
        }
        return z;
    }

    @Override // app.databinding.AddressListBinding
    public final void setAddressList(BankSearchViewModel bankSearchViewModel) {
        // Bit 16 makes every model-dependent branch re-read and re-register against the new model.
        // A null model leaves all values at null or false.
        this.mAddressList = bankSearchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // callback.FocusListenerImpl.OnFocusChangeHandler
    public final void onFocusChange(int i, boolean z) {
        BankSearchViewModel bankSearchViewModel = this.mAddressList;
        if (bankSearchViewModel != null) {
            // When focus is gained, the query is rewritten through Strings.trim, and a null query
            // stays null. Losing focus only updates the flag, and without a model the event is
            // dropped.
            bankSearchViewModel.isLoading().set(z);
            if (z) {
                ObservableField searchQuery = bankSearchViewModel.getSearchQuery();
                String query = (String) searchQuery.get();
                searchQuery.set(query != null ? Strings.trim(query).toString() : null);
            }
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(View view, int i) {
        BankSearchViewModel bankSearchViewModel = this.mAddressList;
        if (bankSearchViewModel != null) {
            // The query is cleared to the empty string, which also empties the field on the next
            // pass through the branch masked by 50. AnalyticsEvent.INSTANCE is then emitted on
            // getBranchSelection.
            bankSearchViewModel.getSearchQuery().set("");
            bankSearchViewModel.getBranchSelection().emit(AnalyticsEvent.INSTANCE);
        }
    }
}
