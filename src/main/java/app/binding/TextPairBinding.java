/*
 * Abstract base that holds two text views and two variables, a
 * KeywordSuggestionModel.CategoryEntry called first and a SearchViewModel called second, which
 * subclasses set through setFirst and setSecond. No observable local fields are tracked, and
 * setVariable returns false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public KeywordSuggestionModel.CategoryEntry first;
    public SearchViewModel second;

    public TextPairBinding(Object bindingComponent, View root, TextView firstText, TextView secondText) {
        // Zero observable local fields, so neither variable is watched for changes.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setFirst(KeywordSuggestionModel.CategoryEntry first);

    public abstract void setSecond(SearchViewModel second);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
