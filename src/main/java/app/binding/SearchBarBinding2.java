/*
 * Binds a store search bar to its view model in both directions. executeBindings copies the search
 * text into the field and animates the clear button from clearVisible, and on the first pass
 * attaches the click, focus, key and text listeners. Those listeners call back into this class:
 * typed text updates the query, the search text and the clear-button flag, focus changes update
 * the focused flag, and the clear button resets the query. Observable changes return through
 * onFieldChange and set only their own dirty bit.
 */
package app.binding;

import adapters.TextBindingUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.FocusChangeAdapter;
import app.catalogue.binding.StoreSelectionAction;
import app.catalogue.binding.TextWatcherAdapter;
import app.consent.CheckToggleKeyListener;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchBarBinding2 extends StoreSelectionBinding5 implements StoreSelectionAction.StoreSelectionHost,ClickAdapter.ClickListener,FocusChangeAdapter.FocusChangeListener,TextWatcherAdapter.TextListener {
  
  /**
   * Maps the search view and icon ids to slots 3 and 4; the root, field and clear button take
   * slots 0 to 2.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Bits: 1 search text observable, 2 clearVisible, 4 view model, 8 full rebind; invalidateAll in
   * the constructor replaces the -1 start.
   */
  public long dirtyFlags = -1L;
  public final ImageButton clearButton;
  public final ClickAdapter clickListener;
  public final StoreSelectionAction enterKeyListener;
  public final FocusChangeAdapter focusListener;
  public final TextWatcherAdapter keyListener;
  
  public SearchBarBinding2(final View v, DataBindingComponent bindingComponent) {
    this(v, bindingComponent, mapBindings(bindingComponent, v, 5, null, viewIdMap));
  }
  
  // Receives the views mapped once by the public constructor.
  private SearchBarBinding2(View v, DataBindingComponent bindingComponent, Object[] objArr) {
    super(bindingComponent, v, (EditText) objArr[1]);
    ImageView searchIcon = (ImageView) objArr[4];
    LinearLayout searchView = (LinearLayout) objArr[3];
    ((FrameLayout) objArr[0]).setTag(null);
    clearButton = (ImageButton) objArr[2];
    clearButton.setTag(null);
    searchField.setTag(null);
    v.setTag(R.id.dataBinding, this);
    // The adapters are created once here and attached on the first executeBindings pass; each
    // forwards to one of the callback methods below.
    enterKeyListener = new StoreSelectionAction(this);
    clickListener = new ClickAdapter(this, 4);
    focusListener = new FocusChangeAdapter(this, 1);
    keyListener = new TextWatcherAdapter(this, 2);
    invalidateAll();
  }
  
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }
  
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  /**
   * Slot 0 is the search text and slot 1 the clear-visible flag, matching the updateRegistration
   * calls in executeBindings.
   */
  public final boolean onFieldChange(int i, Object input, int j) {
    switch(i){
      case 0:
      return onChangeViewModelQueryObservable((ObservableField)input, j);
      case 1:
      return onChangeViewModelClearVisible((ObservableBoolean)input, j);
      default :
      return false;
    }
  }
  public void setViewModel(StoreSelectionViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 4L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }
  private boolean onChangeViewModelQueryObservable(ObservableField viewModelQueryObservable, int i) {
    // Only the whole-object notification (property id 0) that set sends marks the query dirty and
    // asks for a rebind.
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelClearVisible(ObservableBoolean viewModelClearVisible, int i) {
    // Same rule for the clear-visible flag: only property id 0 sets bit 2.
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean clearVisibleB = false;
    String viewModelQueryObservableB = null;
    StoreSelectionViewModel viewModelR = this.viewModel;
    ObservableField viewModelQueryObservable;
    ObservableBoolean viewModelClearVisible;

    if ((dirtyFlags & 0x0000000FL) != 0) {
      // Mask 0xD is search text, view model or full rebind. A clearVisible change alone gives 2,
      // and 2 & 0xD = 0, so the query is not re-read.
      if ((dirtyFlags & 0x0000000DL) != 0) {
        if (viewModelR != null) {
          viewModelQueryObservable = viewModelR.getSearchText();
        } else {
          viewModelQueryObservable = null;
        }
        updateRegistration(0, viewModelQueryObservable);
        if (viewModelQueryObservable != null) {
          viewModelQueryObservableB = (String)viewModelQueryObservable.get();
        }
      }
      if ((dirtyFlags & 0x0000000EL) != 0) {
        if (viewModelR != null) {
          viewModelClearVisible = viewModelR.clearVisible;
        } else {
          viewModelClearVisible = null;
        }
        // Re-registering ties slot 1 to the current view model's flag. With no view model the old
        // listener is dropped and the flag reads false, hiding the button.
        updateRegistration(1, viewModelClearVisible);
        if (viewModelClearVisible != null) {
          clearVisibleB = viewModelClearVisible.get();
        }
      }
    }
    // Listeners attach only on a full rebind; the enter-key action is wrapped in a new
    // CheckToggleKeyListener on each such pass.
    if ((dirtyFlags & 0x00000008L) != 0) {
      this.clearButton.setOnClickListener(clickListener);
      this.searchField.setOnFocusChangeListener(focusListener);
      View enterKeyView = this.searchField;
      
      StoreSelectionAction onEnterKey = this.enterKeyListener;
      
      View.OnKeyListener onKeyListener = new CheckToggleKeyListener(onEnterKey, 2);
      enterKeyView.setOnKeyListener(onKeyListener);
      
      TextBindingUtils.setTextWatcher(this.searchField, this.keyListener, null);
    }
    if ((dirtyFlags & 0x0000000EL) != 0) {
      View clearView = this.clearButton;
      ViewExtensionsKt.animateVisibility(
            clearView, 
            clearVisibleB, 
            null, null);
    }
    // TextViewBindingAdapter.setText skips text equal to what the field already shows. That stops
    // a typed query, written back through the search text observable, from resetting the field and
    // refiring the watcher.
    if ((dirtyFlags & 0x0000000DL) != 0) {
      EditText queryField = this.searchField;
      
      CharSequence queryText = viewModelQueryObservableB;
      TextViewBindingAdapter.setText(queryField, queryText);
    }
  }
  
  /**
   * Mirrors focus into isSearchFocused; losing focus also emits a clear-focus event carrying
   * SingletonHolder.INSTANCE.
   */
  public final void onFocusChanged(int pos, boolean f) {
    StoreSelectionViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.isSearchFocused().set(f);
      if (!f) {
        viewModel.getClearFocusEvent().emit(SingletonHolder.INSTANCE);
      }
    }
  }
  /**
   * Keeps the query and search text equal to the typed text and shows the clear button only while
   * it is non-empty. Typing "ab" sets clearVisible true, and deleting back to "" sets it false.
   * The search text change returns as a slot 0 change, but the field already shows that text.
   */
  public final void onTextEntered(CharSequence text) {
    StoreSelectionViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      String query = text.toString();
            viewModel.setQuery(query);
      viewModel.getSearchText().set(query);
      viewModel.clearVisible.set(viewModel.getQuery().length() > 0);
    }
  }
  
  /**
   * Handles the clear button: it empties the query and search text, pushes false to the search
   * state and marks the model cleared. clearVisible is not touched here.
   */
  public final void onItemClick(View v, int i) {
    StoreSelectionViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.setQuery("");
      viewModel.getSearchText().set("");
      viewModel.getSearchState().onNext(false);
      viewModel.cleared = true;
    }
  }
  
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.search_view, 3);
    viewIdMap.put(R.id.search_icon, 4);
  }
  
}
