/*
 * Base binding for a home section layout with a title, a subtitle and a RecyclerView; it stores
 * the item, title, toggle and view-model variables, and subclasses implement the setters that
 * apply them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding5 extends ViewDataBinding {
    public NavigationData item;
    public final RecyclerView recyclerView;
    public String title;
    public Boolean toggle;
    public final TextView titleView;
    public final TextView subtitleView;
    public HomeViewModel viewModel;

    public HomeBinding5(View view, TextView textView, TextView textView2, RecyclerView recyclerView, Object obj) {
        // The 0 reserves no observable-field slots for change tracking.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setItem(NavigationData navigationData);

    public abstract void setToggle(Boolean bool);

    public abstract void setTitle(String str);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
