/*
 * Abstract binding for the bank selection screen. It holds the app bar, result list, search field,
 * empty-state container and toolbar views, plus a BankSearchViewModel that a concrete subclass
 * receives through setAddressList. Callers create it with inflate and then pass the view model to
 * that setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.bank.registration.BankSearchViewModel;

public abstract class AddressListBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Reserves four observed-field slots in the base binding. The view arguments must come from the
   * bank selection layout that inflate uses.
   */
  public AddressListBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, RecyclerView recyclerView, EditText searchInput,
      LinearLayout emptyState, Toolbar toolbar) {
    super(_bindingComponent, _root, 4);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
  }

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  public final LinearLayout emptyState;

  public final Toolbar toolbar;

  /**
   * Stays null until setAddressList runs, and getAddressList returns it as stored.
   */
  public BankSearchViewModel mAddressList;

  public abstract void setAddressList(BankSearchViewModel addressList);

  public BankSearchViewModel getAddressList() {
    return mAddressList;
  }

    /**
     * Returns false for every id, so the view model can only be set through the typed setter.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates the bank selection layout through DataBindingUtil and returns the binding it
     * creates. As with LayoutInflater, root may be null when attachToRoot is false.
     */
    public static AddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_bank_selection, root, attachToRoot);
    }
}
