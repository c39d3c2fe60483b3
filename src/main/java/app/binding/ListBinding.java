/*
 * Abstract binding holding a title, a recycler list, a count text and an empty text, plus a
 * nullable favorite flag that subclasses set and getFavorite returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

  public static final int UNSET;

  // variables
  public Boolean mFavorite;

  // views
  public final TextView titleView;
  public final RecyclerView recyclerView;
  public final TextView countView;
  public final TextView emptyView;

  static {
    UNSET = 0;
  }

  /**
   * Views arrive in the order title, recycler, count, empty and are stored as given under the
   * names titleView, countView and emptyView.
   */
  public ListBinding(Object _bindingComponent, View _root, TextView title,
      RecyclerView recyclerView, TextView countText, TextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.titleView = title;
    this.recyclerView = recyclerView;
    this.countView = countText;
    this.emptyView = emptyText;
  }

  public abstract void setFavorite(Boolean favorite);

    public Boolean getFavorite() {
        return mFavorite;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

  /**
   * The generic return of DataBindingUtil.bind is inferred as ListBinding, so the view must come
   * from a layout whose binding extends this class.
   */
  public static ListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
