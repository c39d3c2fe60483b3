/*
 * Two data-binding flags that layouts observe and that code sets at runtime.
 */
package app.productlist;

import androidx.databinding.ObservableBoolean;

/**
 * The product search screen's state that its layouts bind: whether the screen is in search mode
 * (the collapsing toolbar hides, the search history shows) and whether the search history is empty.
 */
public class ProductSearchViewModel {
    /**
     * Starts false, so the screen opens outside search mode.
     */
    public final ObservableBoolean searchMode = new ObservableBoolean(false);
    /**
     * Starts true, so the history counts as empty at first.
     */
    public final ObservableBoolean historyEmpty = new ObservableBoolean(true);
}
