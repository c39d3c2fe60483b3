/*
 * Handles a click by choosing one of three behaviours from kind and applying it to target, with
 * index as the tapped row. Kind 0 passes the entry of target's array e at index to the outer
 * object unless index equals its selection r, then dismisses w. Kind 1 hides the home banner,
 * refreshes showcase ads with a completion action that receives index, and logs a category screen
 * view. Every other kind sends the cell's relaxed query to the search view model and logs the
 * click with a 1-based row label.
 */
package app.ui.listeners;

import android.view.View;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import java.util.Locale;

import analytics.AnalyticsTracker2;

import app.catalogue2.QueryRelaxationCellFactory;

import app.home.banner.HomeFragment;

import app.productlist.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IndexedTapListener implements View.OnClickListener {

    /**
     * Values 0 and 1 have their own branches and any other value falls to the default one, so
     * target must be an instance of the type that branch casts to or the click throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    /**
     * Zero-based row position: compared with the selection in kind 0, handed to the banner
     * completion action in kind 1, and reported as index + 1 in the default branch.
     */
    public final int index;


    public IndexedTapListener(Object target, int index, int kind) {

        this.kind = kind;
        this.target = target;
        this.index = index;
    }
    @Override
    public final void onClick(View it) {

        int kind = this.kind;

        int index = this.index;

        Object target = this.target;

        switch (kind) {
            case 0:
                androidx.media3.ui.c_2.d_2 speedAdapter = (androidx.media3.ui.c_2.d_2) target;

                int selectedIndex = speedAdapter.r;

                androidx.media3.ui.c_2 controls = speedAdapter.this$0;

                // An already selected row is not reapplied, but the popup is still dismissed
                // below.
                if (index != selectedIndex) {

                    androidx.media3.ui.c_2.b(controls, speedAdapter.e[index]);
                }
                controls.w.dismiss();
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) target;

                kotlin.reflect.KProperty<Object>[] homeProperties = HomeFragment.delegatedProperties;

                Intrinsics.checkNotNullParameter(homeFragment, "this$0");

                homeFragment.getBinding().showcaseLayout.bannerView.setVisibility(View.GONE);

                HomeViewModel homeViewModel = homeFragment.viewModel;

                // A null viewModel means the lateinit property was never set; the call below
                // throws UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (homeViewModel != null) {

                    // doOnComplete sits before onErrorComplete, so a failed refresh ends quietly
                    // without running the banner action; adding the subscription to the view
                    // model's disposables lets it be cleared with them.
                    DisposableKt.addTo(homeViewModel.showcaseAdRepository.updateShowcaseAds().doOnComplete(new w7.RemoveClosedBannerAction(homeViewModel, index, 2)).onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe(), homeViewModel.getDisposables());


                    AnalyticsTracker2 firebaseAnalyticsManager = homeFragment.getAnalyticsTracker();

                    HomeViewModel homeViewModel2 = homeFragment.viewModel;

                    if (homeViewModel2 != null) {

                        String gender = homeViewModel2.getSelectedGender();

                        if (gender != null) {

                            // Locale.ROOT keeps the lowercased value independent of the device
                            // language; a null gender is logged as null.
                            gender = gender.toLowerCase(Locale.ROOT);

                            Intrinsics.checkNotNullExpressionValue(gender, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        }

                        firebaseAnalyticsManager.logCategoryScreen(homeFragment, gender);
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                QueryRelaxationCellFactory.QueryRelaxationContentCell contentCell = (QueryRelaxationCellFactory.QueryRelaxationContentCell) target;

                int cellIndex = QueryRelaxationCellFactory.QueryRelaxationContentCell.cellIndex;

                Intrinsics.checkNotNullParameter(contentCell, "this$0");

                String query = contentCell.content.getQuery();

                // A missing query is sent as an empty string so the subject never receives null.
                if (query == null) {

                    query = "";
                }

                SearchViewModel productListViewModel = contentCell.productListViewModel;

                productListViewModel.getClass();

                productListViewModel.relaxedQueryClicks.onNext(query);


                AnalyticsTracker2 analyticsTracker2 = productListViewModel.getFirebaseAnalyticsManager();

                // The label uses index + 1, so the first row (index 0) is reported with 1 and the
                // third (index 2) with 3.
                String row = a.c_2.g("row_", index + 1);

                // Only the category, action, row label and the view model's analytics label are
                // passed; the other slots are null.
                AnalyticsTracker2.logUaEvent(analyticsTracker2, "queryrelaxation", "click_view_more", null, null, null, null, null, row, null, productListViewModel.getAnalyticsLabel(), null, 180220);
                return;
        }
    }

}
