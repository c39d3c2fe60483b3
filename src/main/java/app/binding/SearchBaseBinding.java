package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.bridge.SearchViewModel;
import home.GlobalNavViewModel;

/**
 * Base of the view_search_history binding: the history list with its included header, progress,
 * empty text and suggestion list, bound to the global navigation and search state.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public final RecyclerView historyList;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final SearchHistoryHeaderBinding header;
    public final TextView emptyView;
    public final RecyclerView suggestionList;
    public GlobalNavViewModel viewModel;
    public SearchViewModel searchState;

    public SearchBaseBinding(Object bindingComponent, View root, RecyclerView historyList, ConstraintLayout container,
            ProgressBar progressBar, SearchHistoryHeaderBinding header, TextView emptyView, RecyclerView suggestionList) {
        super(bindingComponent, root, 3);
        this.historyList = historyList;
        this.container = container;
        this.progressBar = progressBar;
        this.header = header;
        this.emptyView = emptyView;
        this.suggestionList = suggestionList;
    }

    public abstract void setViewModel(GlobalNavViewModel viewModel);

    public abstract void setSearchState(SearchViewModel searchState);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
