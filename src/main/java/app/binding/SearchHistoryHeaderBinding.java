package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;

/**
 * Base of the view_search_history_header binding: the header's clear button, bound to the search
 * view model. It takes the root first and the binding component last.
 */
public abstract class SearchHistoryHeaderBinding extends ViewDataBinding {
    public final ImageView imageView;
    public SearchViewModel viewModel;

    public SearchHistoryHeaderBinding(View root, ImageView imageView, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.imageView = imageView;
    }

    public abstract void setItem(SearchViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
