/*
 * Abstract binding for a screen that holds a nested flag binding, a button, a recycler view and
 * several containers, plus a public screen-model field. setVariable rejects every id, so the model
 * can only be supplied through setScreenModel. inflate builds an instance from the
 * dialog_favorite_sku_action_menu layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoriteViewModel;

/**
 * The base for the favourite SKU action menu, which has an included loading binding, a list and a
 * footer button.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  public static final int ROOT_TAG = 0;

  public FavoriteViewModel screenModel;

  @NonNull
  public final FlagBindingBase loadingBinding;

  public final Button emptyLayout;

  public final RecyclerView favoriteColorList;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final CoordinatorLayout snackbarView;

  public ListScreenBinding(Object localComponent, View root, FlagBindingBase toolbar, Button button, RecyclerView recyclerView, ConstraintLayout content, ConstraintLayout footer, NestedScrollView scroll, CoordinatorLayout coordinator) {
    // Reserves two observable local field slots in the base class.
    super(localComponent, root, 2);
    // Arguments are stored by position under other names: toolbar becomes loadingBinding, button
    // becomes emptyLayout, recyclerView becomes favoriteColorList, content becomes
    // contentContainer, footer becomes errorLayout, scroll becomes contentView and coordinator
    // becomes snackbarView.
    this.loadingBinding = toolbar;
    this.emptyLayout = button;
    this.favoriteColorList = recyclerView;
    this.contentContainer = content;
    this.errorLayout = footer;
    this.contentView = scroll;
    this.snackbarView = coordinator;
  }

  public abstract void setScreenModel(FavoriteViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred from the return type, so if this layout's generated
        // binding is not a ListScreenBinding, a ClassCastException is thrown here.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_favorite_sku_action_menu, root, attachToRoot);
    }
}
