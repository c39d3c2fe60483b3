/*
 * Abstract binding for one keyword-suggestion row: it holds a feature item and a SearchViewModel
 * as variables plus a title view, leaves both setters to subclasses, and refuses any generic
 * setVariable call by returning false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;

public abstract class SectionItemBinding extends ViewDataBinding {
    public KeywordSuggestionModel.FeatureItem item;
    public SearchViewModel state;
    public final TextView titleView;

    public SectionItemBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public abstract void setItem(KeywordSuggestionModel.FeatureItem item);

    public abstract void setState(SearchViewModel state);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
