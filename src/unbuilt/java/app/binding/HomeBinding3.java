package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

/**
 * The base for a home layout with one RecyclerView. Subclasses bind the HomeViewModel.
 */
public abstract class HomeBinding3 extends ViewDataBinding {
  public final RecyclerView recyclerView;


  public HomeBinding3(Object localComponent, View root, RecyclerView recyclerView) {
    super(0, root,localComponent);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

}
