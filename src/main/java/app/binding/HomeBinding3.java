/*
 * Abstract binding for a screen holding one recycler view. The view model can only be supplied
 * through setViewModel, because setVariable returns false for every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding3 extends ViewDataBinding {
  public final RecyclerView recyclerView;


  public HomeBinding3(Object localComponent, View root, RecyclerView recyclerView) {
    super(localComponent, root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
