/*
 * Holds an app bar and an included search input binding together with a search view model, and
 * declares the bind and setter methods that subclasses implement. The 3 passed to the superclass
 * is the number of observable slots this binding may register.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import app.search3.SearchViewModel;

public abstract class AppBarBinding7 extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final SearchInputBindingBase contentBinding;

    public SearchViewModel state;

    public AppBarBinding7(Object _bindingComponent, View _root,
                          AppBarLayout appBar, SearchInputBindingBase contentBinding) {
        super(_bindingComponent, _root, 3);
        this.appBar = appBar;
        this.contentBinding = contentBinding;
    }

    public abstract void bindAppBar();

    public abstract void bindContent();

    public abstract void setState(SearchViewModel state);


    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so no variable is accepted by id here.
        return false;
    }
}
