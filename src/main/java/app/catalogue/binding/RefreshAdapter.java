/*
 * Connects a SwipeRefreshLayout refresh gesture to a RefreshListener, letting a screen react to
 * pull-to-refresh without implementing the AndroidX interface itself.
 */
package app.catalogue.binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAdapter implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshListener listener;

    public interface RefreshListener {
        void onRefreshRequested();
    }

    public RefreshAdapter(RefreshListener refreshListener, int i) {
        this.listener = refreshListener;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Invoked by the layout when the user's swipe triggers a refresh, not when refreshing is
        // switched on from code.
        this.listener.onRefreshRequested();
    }
}
