/*
 * Abstract base binding for an item with an icon and a label. It holds a navigation item, an
 * enabled flag, a text and a view model, each set through a setter that a subclass implements. It
 * watches no observable fields and accepts no variable ids through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.NavigationData;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeItemBinding7 extends ViewDataBinding {
    public final ImageView icon;
    public NavigationData item;
    public final TextView label;
    public Boolean enabled;

    public String text;

    public HomeViewModel viewModel;

    /**
     * Unlike the other bindings here, this constructor takes the view first and the component
     * object last.
     */
    public HomeItemBinding7(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
    }

    public abstract void setItem(NavigationData navigationData);

    public abstract void setEnabled(Boolean bl);

    public abstract void setText(String string);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
