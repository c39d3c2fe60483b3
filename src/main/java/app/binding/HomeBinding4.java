/*
 * Abstract binding for the fragment_home layout. It holds the app bar, toolbar, tabs, containers,
 * recycler and several included layout bindings as final fields, plus public view model, presenter
 * and adapter fields with one abstract setter for each type. setVariable returns false for every
 * id, so setting a variable by id always fails. inflate builds the binding from the layout through
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.productlist.QuaroVexBannerData;
import app.quarovex.QuaroVexViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding4 extends ViewDataBinding {
    public static final int NO_TAB = 0;

    public final CoordinatorLayout coordinator;
    public final TabLayout genderTab;
    public final FlexboxBinding genderTutorial;
    public final AppBarLayout appBar;
    public final HomeToolbarBinding appToolbar;
    public final FrameLayout container;
    public final FrameLayout contentContainer;
    public final FabBinding ixtaVoLayout;
    public final ItemImageBinding quaroVexBanner;
    public final PlaceholderBinding splashLayout;
    public final RecyclerView recyclerMain;
    public final ShowcaseBannerBinding showcaseLayout;

    public HomeViewModel viewModel;
    public QuaroVexViewModel presenter;
    public QuaroVexBannerData adapter;

    public HomeBinding4(Object bindingComponent, View view, AppBarLayout app_barLayout,
                        HomeToolbarBinding header, FrameLayout container, CoordinatorLayout coordinator,
                        TabLayout tabs, FrameLayout content_containerBinding,
                        FlexboxBinding footer, FabBinding bottom_bar,
                        ItemImageBinding banner, PlaceholderBinding tool_live_lottieBinding, RecyclerView recycler_view,
                        ShowcaseBannerBinding showcaseLayout) {
        // The 7 sizes ViewDataBinding's table of observed fields, which updateRegistration indexes
        // from 0 to 6.
        super(bindingComponent, view, 7);
        // Parameters arrive in a different order from the field declarations and several carry
        // other names; for example, tabs fills genderTab and bottom_bar fills ixtaVoLayout, so
        // callers must follow the constructor's order.
        this.appBar = app_barLayout;
        this.appToolbar = header;
        this.container = container;
        this.coordinator = coordinator;
        this.genderTab = tabs;
        this.contentContainer = content_containerBinding;
        this.genderTutorial = footer;
        this.ixtaVoLayout = bottom_bar;
        this.quaroVexBanner = banner;
        this.splashLayout = tool_live_lottieBinding;
        this.recyclerMain = recycler_view;
        this.showcaseLayout = showcaseLayout;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setPresenter(QuaroVexViewModel viewModel);

    public abstract void setAdapter(QuaroVexBannerData value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static HomeBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type casts whatever binding DataBindingUtil creates for fragment_home
        // to HomeBinding4.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }
}
