/*
 * An abstract binding for the home screen that holds no views and observes no fields. It stores a
 * view model, a title and a count, which subclasses set through the abstract setters and callers
 * read back through the getters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public HomeViewModel mViewModel;

    public String mTitle;

    public Integer mCount;

    public HomeBinding(
            View root,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
