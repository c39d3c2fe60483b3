/*
 * Abstract base binding for the store selection fragment. It keeps the toolbar, a RecyclerView, an
 * included FlagBindingBase, an included StoreSelectionBinding4 and the StoreSelectionViewModel
 * variable. inflate builds an instance from R.layout.fragment_store_selection through
 * DataBindingUtil, and subclasses implement setStoreSelectionViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSelectionBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX;

  public StoreSelectionViewModel mStoreSelectionViewModel;

  public final FlagBindingBase includedLayout;

  public final RecyclerView recyclerView;

  public final StoreSelectionBinding4 includedAdapterBinding;

  public final Toolbar toolbar;

  static {
    DEFAULT_INDEX = 0;
  }

  public StoreSelectionBinding(Object _bindingComponent, View _root,
      FlagBindingBase includedLayout, RecyclerView recyclerView,
      StoreSelectionBinding4 includedAdapterBinding, Toolbar toolbar) {
    // Reserves three observable local fields for subclasses.
    super(_bindingComponent, _root, 3);
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
    this.includedAdapterBinding = includedAdapterBinding;
    this.toolbar = toolbar;
  }

  public abstract void setStoreSelectionViewModel(
      StoreSelectionViewModel storeSelectionViewModel);

    public StoreSelectionViewModel getStoreSelectionViewModel() {
        return mStoreSelectionViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are accepted at this level, so callers get false for every id.
        return false;
    }

    public static StoreSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for this layout, and the return type is
        // inferred as StoreSelectionBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_store_selection, root, attachToRoot);
    }
}
