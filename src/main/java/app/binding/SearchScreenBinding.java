/*
 * Connects an included search toolbar (view_search_toolbar) to a ProductSearchViewState. On a full
 * rebind, executeBindings hands the toolbar six adapters that call back into this class, and
 * attaches queryWatcher so that toolbar query edits are written into keywordField. In the other
 * direction, keywordField is observed as local field 1 and pushed into the toolbar with setQuery.
 * Clicks, editor actions, focus and typing update keywordField and emit events on the state's
 * subjects. The two extra view-model setters store their value without dirtying anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.PropertyInverseListener;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

import app.catalogue.binding.ActionAdapter;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.FocusChangeAdapter;
import app.catalogue.binding.TextWatcherAdapter;
import app.favorite.bridge.ProductSearchViewState;
import app.settings.SingletonHolder;
import text.Strings;
import app.oblanex.StringUtils;

public final class SearchScreenBinding extends AppBarBinding6 implements TextWatcherAdapter.TextListener, ClickAdapter.ClickListener, ActionAdapter.ActionListener, FocusChangeAdapter.FocusChangeListener {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * The callback currently added to searchInput. Comparing it with queryWatcher on each full
    * rebind keeps the watcher from being added twice.
    */
   public PropertyInverseListener attachedWatcher;
   // Pushes query edits made in the toolbar back into the view model.
   public final PropertyInverseListener queryWatcher = new PropertyInverseListener() {
      @Override
      public final void onChange() {
         AppBarBinding6 binding = SearchScreenBinding.this;
         String query = binding.searchInput.queryText;
         ProductSearchViewState state = binding.viewModel;
         // Nothing is written while no state is bound or while its keywordField is null.
         if (state != null) {
            androidx.databinding.ObservableField<String> keyword = state.keywordField;
            if (keyword != null) {
               keyword.set(query);
            }
         }
      }
   };
   public long dirtyFlags = -1L;
   public final TextWatcherAdapter queryListener;
   public final ClickAdapter clearListener;
   public final ActionAdapter textChangedListener;
   public final FocusChangeAdapter editorActionListener;
   public final ClickAdapter navigationListener;
   public final ClickAdapter submitListener;

   static {
      String[] layouts = {"view_search_toolbar"};
      // The toolbar include sits in slot 1, the AppBarLayout, and its binding is stored at slot 2.
      // Slot 3 is the container found by id.
      INCLUDES.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.view_search_toolbar});
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(com.dorritor.ja.catalogue.R.id.container, 3);
   }

   public SearchScreenBinding(View view, androidx.databinding.DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEWS_WITH_IDS));
   }

   private SearchScreenBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (AppBarLayout) bindings[1], (SearchInputBindingBase) bindings[2]);
      appBar.setTag(null);
      ((CoordinatorLayout) bindings[0]).setTag(null);
      ViewDataBinding binding = searchInput;
      if (binding != null) {
         setContainedBinding(binding);
      }
      view.setTag(R.id.dataBinding, this);
      // The ids given here come back as the id argument: 1 navigation, 5 clear and 6 submit for
      // clicks, 3 for focus, and 4 for text.
      queryListener = new TextWatcherAdapter(this, 4);
      clearListener = new ClickAdapter(this, 5);
      textChangedListener = new ActionAdapter(this);
      editorActionListener = new FocusChangeAdapter(this, 3);
      navigationListener = new ClickAdapter(this, 1);
      submitListener = new ClickAdapter(this, 6);
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      // Also reports the included toolbar's pending work, since its setters are driven from here.
      if (searchInput.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 0x20 marks the full rebind that attaches adapters and the watcher, and both keyword
         // masks include it.
         dirtyFlags = 32L;
      }
      searchInput.invalidateAll();
      requestRebind();
   }

   @Override
   public final void onItemClick(View view, int id) {
      // Id 1 emits retryStateSubject, id 6 emits errorStateSubject, and id 5 clears the keyword.
      // Other ids, and any id while no state is bound, do nothing.
      if (id != 1) {
         if (id != 5) {
            if (id == 6) {
               ProductSearchViewState state = viewModel;
               if (state != null) {
                  state.errorStateSubject.onNext(SingletonHolder.instance);
               }
            }
         } else {
            ProductSearchViewState state = viewModel;
            if (state != null) {
               // Clearing keywordField reaches onFieldChange through its registration as local
               // field 1, so the toolbar query is reset on the next pass.
               state.keywordField.set("");
               state.loadingStateSubject.onNext(SingletonHolder.instance);
            }
         }
      } else {
         ProductSearchViewState state = viewModel;
         if (state != null) {
            state.retryStateSubject.onNext(SingletonHolder.instance);
         }
      }
   }

   @Override
   public final void onFocusChanged(int id, boolean hasFocus) {
      ProductSearchViewState state = viewModel;
      if (state != null) {
         // Only on gaining focus, the keyword is replaced by Strings.trim of its value, with null
         // treated as the empty string.
         if (hasFocus) {
            androidx.databinding.ObservableField keyword = state.keywordField;
            String value = (String) keyword.get();
            keyword.set(Strings.trim(value == null ? "" : value).toString());
         }
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 maps to bit 1 and local field 1, keywordField, to bit 2, in each case only
      // for a whole-object change (fieldId 0).
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void perform() {
      ProductSearchViewState state = viewModel;
      if (state != null) {
         androidx.databinding.ObservableField keyword = state.keywordField;
         // A blank keyword skips the search, but loadingStateSubject is still emitted below.
         if (StringUtils.isNotBlank((CharSequence) keyword.get())) {
            androidx.databinding.ObservableField field = state.keywordField;
            String value = (String) field.get();
            // The keyword is trimmed in place first, so searchSubject receives the trimmed text
            // and the field holds it too. A null read after trimming is sent as the empty string.
            field.set(Strings.trim(value == null ? "" : value).toString());
            String trimmed = (String) keyword.get();
            String query = trimmed != null ? trimmed : "";
            state.searchSubject.onNext(query);
         }
         state.loadingStateSubject.onNext(SingletonHolder.instance);
      }
   }

   @Override
   public final void onTextEntered(CharSequence text) {
      ProductSearchViewState state = viewModel;
      if (state != null) {
         // Typing both sets keywordField and emits the raw text on queryChangeSubject. The keyword
         // change also returns through local field 1.
         state.keywordField.set(text.toString());
         state.queryChangeSubject.onNext(text.toString());
      }
   }

   @Override
   public final void onCollapse() {}

   @Override
   public final void onExpand() {}

   @Override
   public final void setViewModel(ProductSearchViewState state) {
      viewModel = state;
      synchronized (this) {
         // Bit 8 is in both the keyword mask and the searchSettings mask, so a new state refreshes
         // the query and the clear button.
         dirtyFlags |= 8L;
      }
      notifyPropertyChanged(160);
      requestRebind();
   }

   @Override
   public final void setContentsViewModel(app.favorite.bridge.SearchViewModel contentsViewModel) {
      // Stored only: no dirty bit is set, and executeBindings does not read this value.
      this.contentsViewModel = contentsViewModel;
   }

   @Override
   public final void setKeywordProductListViewModel(app.productlist.SearchViewModel keywordProductListViewModel) {
      this.keywordProductListViewModel = keywordProductListViewModel;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      ProductSearchViewState state = viewModel;
      // 0x2a covers a keyword change, a new state or a full rebind. Only the latter two (0x28)
      // reread searchSettings, so typing alone does not refresh the clear button.
      long keywordFlags = 0x2aL & flags;
      String query = null;
      boolean enabled = false;
      if (keywordFlags != 0L) {
         androidx.databinding.ObservableField keyword;
         if (state != null) {
            keyword = state.keywordField;
         } else {
            keyword = null;
         }
         // Registering keywordField as local field 1 is what turns its later changes into bit 2.
         updateRegistration(1, keyword);
         if (keyword != null) {
            query = (String) keyword.get();
         }
         if ((flags & 0x28L) != 0L && state != null) {
            enabled = state.searchSettings.isEnabled();
         }
      }
      long initialFlags = 0x20L & flags;
      if (initialFlags != 0L) {
         searchInput.setClickAdapter(navigationListener);
         searchInput.setActionAdapter(textChangedListener);
         searchInput.setFocusChangeAdapter(editorActionListener);
         searchInput.setTextWatcherAdapter(queryListener);
         searchInput.setTertiaryClickAdapter(clearListener);
         searchInput.setSecondaryClickAdapter(submitListener);
         androidx.databinding.BaseObservable observable = searchInput;
         PropertyInverseListener previous = attachedWatcher;
         PropertyInverseListener current = queryWatcher;
         // When attachedWatcher already equals queryWatcher, nothing is removed or added again.
         if (previous != current) {
            if (previous != null) {
               observable.removeOnPropertyChangedCallback(previous);
            }
            if (current != null) {
               observable.addOnPropertyChangedCallback(current);
            }
         }
         // The toolbar is made visible only on a full rebind and is not touched afterwards.
         searchInput.setVisible(Boolean.TRUE);
      }
      if ((flags & 0x28L) != 0L) {
         searchInput.setClearVisible(enabled);
      }
      if (keywordFlags != 0L) {
         searchInput.setQuery(query);
      }
      if (initialFlags != 0L) {
         // Recorded after the query is pushed, so the next full rebind sees queryWatcher as
         // already attached.
         attachedWatcher = queryWatcher;
      }
      // Runs the toolbar binding's pending work after all of its setters above have been called.
      executeBindingsOn(searchInput);
   }
}
