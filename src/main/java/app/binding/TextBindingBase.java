/*
 * Abstract binding for a search-history row with an image, a title and a subtitle. It carries a
 * history entry, a search state model and a Boolean flag, which subclasses bind through the three
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;
import app.search2.SearchHistory;

public abstract class TextBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public SearchHistory viewModel;
    public Boolean flag;
    public final TextView subtitleView;
    public SearchViewModel stateModel;
    public final TextView titleView;

    public abstract void setViewModel(SearchHistory viewModel);

    public abstract void setFlag(Boolean flag);

    public abstract void setStateModel(SearchViewModel stateModel);

    public TextBindingBase(View view, ImageView imageView, TextView titleView, TextView subtitleView, Object bindingComponent) {
        // No observable local fields are allocated at this level.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
