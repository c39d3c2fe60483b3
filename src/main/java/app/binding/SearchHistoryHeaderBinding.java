/*
 * Adds a search view model field to ImageBinding5 and passes root, image and binding component to
 * it unchanged; the field starts null and nothing here sets it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import app.favorite.bridge.SearchViewModel;

/**
 * Base of the view_search_history_header binding: the header's clear button, bound to the search
 * view model. It is the history's ImageBinding5: the root first and the binding component last.
 */
public abstract class SearchHistoryHeaderBinding extends ImageBinding5 {
    public SearchViewModel viewModel;

    public SearchHistoryHeaderBinding(View root, ImageView imageView, Object bindingComponent) {
        super(root, imageView, bindingComponent);
    }
}
