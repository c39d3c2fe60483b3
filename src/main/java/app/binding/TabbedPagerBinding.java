/*
 * Abstract binding for the product list tab layout. It exposes the app bar, the header's own
 * binding, the tab strip, the toolbar and the view pager, with the product tab view model as its
 * one variable. inflate delegates to DataBindingUtil with that layout. setVariable rejects every
 * id, so the view model can only be supplied through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.productlist.ProductTabViewModel;

public abstract class TabbedPagerBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public ProductTabViewModel viewModel;

  public final AppBarLayout appBarLayout;

  public final FabBinding headerView;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  public TabbedPagerBinding(
      final Object component,
      final View root,
      final AppBarLayout appBarLayout,
      final FabBinding headerView,
      final TabLayout tabLayout,
      final Toolbar toolbar,
      final ViewPager viewPager) {
    // Reserves one observed field slot for subclasses to register.
    super(component, root, 1);
    this.appBarLayout = appBarLayout;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(final ProductTabViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Returns whatever binding class DataBindingUtil creates for that layout, cast to this type.
     */
    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list_tab, root, attachToRoot);
    }
}
