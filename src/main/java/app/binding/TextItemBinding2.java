/*
 * Holds a single label TextView together with the navigation item, title, visibility flag and home
 * view model that a concrete binding sets and binds to it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class TextItemBinding2 extends ViewDataBinding {
    public NavigationData item;
    public final TextView label;
    public String title;
    public HomeViewModel viewModel;
    public Boolean visible;

    public abstract void setItem(NavigationData navigationData);

    public abstract void setTitle(String str);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    public abstract void setVisibleFlag(Boolean bool);

    public TextItemBinding2(Object bindingComponent, View root, TextView label) {
        // No observable fields are tracked and setVariable rejects every id, so values arrive
        // through the typed setters.
        super(bindingComponent, root, 0);
        this.label = label;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
