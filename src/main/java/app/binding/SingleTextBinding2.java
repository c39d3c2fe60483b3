/*
 * Abstract base that holds one label text view and two variables, a BaseProductListPresenter title
 * and a SearchFilterGroup detail, which subclasses set through their abstract setters. One
 * observable local field is reserved, and setVariable returns false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productlist.BaseProductListPresenter;
import app.search2.SearchFilterGroup;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView label;
    public BaseProductListPresenter title;
    public SearchFilterGroup detail;

    public SingleTextBinding2(Object bindingComponent, View root, TextView label) {
        // The 1 is the number of observable local fields that a subclass may register through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.label = label;
    }

    public abstract void setTitle(BaseProductListPresenter title);

    public abstract void setDetail(SearchFilterGroup detail);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
