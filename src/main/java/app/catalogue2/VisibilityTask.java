/*
 * Runnable that changes search-screen state for its owning fragment, using an action code fixed at
 * construction. Code 0 marks the search view model as having a query and the keyword product list
 * as loading. Codes 1 and 3 hide views; code 2 and any other value show one. The view branches
 * read layout views through getBinding10() inside try blocks, so a failure there goes to
 * DebugLogger.wrapFailure and run returns normally. Branch 0 has no such guard.
 */
package app.catalogue2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.favorite.bridge.SearchViewModel;

import app.util.DebugLogger;

public final class VisibilityTask implements Runnable {
    public final int action;
    public final SearchContentsFragment owner;

    public VisibilityTask(SearchContentsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        SearchContentsFragment owner = this.owner;
        switch (action) {
            case 0:
                SearchContentsFragment.Companion companion = SearchContentsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SearchViewModel searchViewModel = owner.viewModel;
                // A null viewModel means the property was never set, so the branch throws
                // UninitializedPropertyAccessException instead of updating anything.
                if (searchViewModel != null) {
                    searchViewModel.getHasQuery().set(true);
                    app.productlist.SearchViewModel productListViewModel = owner.keywordProductListViewModel;
                    // hasQuery is already true before this check, so a missing
                    // keywordProductListViewModel leaves that flag changed when the exception is
                    // thrown.
                    if (productListViewModel != null) {
                        productListViewModel.getLoading().set(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("keywordProductListViewModel");
                    // Not reached, because the preceding intrinsic always throws; the statement
                    // only satisfies the compiler's flow analysis.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                SearchContentsFragment.Companion companion2 = SearchContentsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Any Throwable from reading the binding or changing visibility is caught and
                // logged, so this branch does not propagate failures to the thread running the
                // task.
                try {
                    View linearLayout = owner.getBinding10().progressBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.history.root");
                    linearLayout.setVisibility(View.GONE);
                    Unit unit = Unit.INSTANCE;
                    return;
                } catch (Throwable th) {
                    DebugLogger.wrapFailure(th);
                    return;
                }
            case 2:
                SearchContentsFragment.Companion companion3 = SearchContentsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    View recyclerView = owner.getBinding10().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.productSearchListContainer");
                    recyclerView.setVisibility(View.VISIBLE);
                    Unit unit2 = Unit.INSTANCE;
                    return;
                } catch (Throwable th2) {
                    DebugLogger.wrapFailure(th2);
                    return;
                }
            case 3:
                SearchContentsFragment.Companion companion4 = SearchContentsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    View recyclerView2 = owner.getBinding10().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.productSearchListContainer");
                    recyclerView2.setVisibility(View.GONE);
                    // This branch hides both the list and the content container. Branch 2 shows
                    // only the list and leaves the container as it was.
                    owner.getBinding10().contentContainer.setVisibility(View.GONE);
                    Unit unit2 = Unit.INSTANCE;
                    return;
                } catch (Throwable th2) {
                    DebugLogger.wrapFailure(th2);
                    return;
                }
            // Every action outside 0 to 3 lands here and shows the progress root, the reverse of
            // branch 1.
            default:
                SearchContentsFragment.Companion companion5 = SearchContentsFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    View linearLayout2 = owner.getBinding10().progressBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.history.root");
                    linearLayout2.setVisibility(View.VISIBLE);
                    Unit unit3 = Unit.INSTANCE;
                    return;
                } catch (Throwable th3) {
                    DebugLogger.wrapFailure(th3);
                    return;
                }
        }
    }
}
