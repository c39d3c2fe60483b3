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
 * The base for the favorites list screen, which has an included toolbar binding, a list and a
 * footer button.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  public static final int ROOT_TAG = 0;

  public FavoriteViewModel screenModel;

  @NonNull
  public final FlagBindingBase toolbar;

  public final Button button;

  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public ListScreenBinding(Object localComponent, View root, FlagBindingBase toolbar, Button button, RecyclerView recyclerView, ConstraintLayout content, ConstraintLayout footer, NestedScrollView scroll, CoordinatorLayout coordinator) {
    // The 2 is the count of observable slots that subclasses may register, compared with 0 in the
    // other bases here.
    super(localComponent, root, 2);
    this.toolbar = toolbar;
    this.button = button;
    this.recyclerView = recyclerView;
    this.contentLayout = content;
    this.footerLayout = footer;
    this.scrollView = scroll;
    this.coordinatorLayout = coordinator;
  }

  public abstract void setScreenModel(FavoriteViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_favorite_sku_action_menu, root, attachToRoot);
    }
}
